package d.a.a;

/**
 * Color resource ids used by this package's code, such as Toasty. Each value is the id the build
 * gave the color of the same name.
 */
public final class Colors {
  public static final int errorColor = com.prinorex.random_video_chat.R.color.errorColor;

  public static final int successColor = com.prinorex.random_video_chat.R.color.successColor;

  public static final int defaultTextColor = com.prinorex.random_video_chat.R.color.defaultTextColor;
}
