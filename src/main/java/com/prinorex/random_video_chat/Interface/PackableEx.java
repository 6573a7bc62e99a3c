/*
 * Subtype of Packable that adds no members of its own beyond marshal.
 */
package com.prinorex.random_video_chat.Interface;

public interface PackableEx extends Packable {
}
