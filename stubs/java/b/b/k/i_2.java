// Stand-in for the support library's compat activity: the platform Activity does the work.
package b.b.k;

import android.app.Activity;

public class i_2 extends Activity {
}
