package d.a.a;

/**
 * View ids used by this package's code, such as Toasty: the views of toast_layout. Each value is
 * the id the build gave the view of the same name.
 */
public final class Ids {
  public static final int toast_root = com.prinorex.random_video_chat.R.id.toast_root;

  public static final int toast_icon = com.prinorex.random_video_chat.R.id.toast_icon;

  public static final int toast_text = com.prinorex.random_video_chat.R.id.toast_text;
}
