package d.a.a;

/**
 * Layout resource ids used by this package's code, such as Toasty. Each value is the id the build
 * gave the layout of the same name.
 */
public final class Layouts {
  public static final int toast_layout = com.prinorex.random_video_chat.R.layout.toast_layout;
}
