package c.e.a.c;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the splash token request: logs the error.
 */
public class TokenErrorListener implements Response.ErrorListener {

    public static final TokenErrorListener INSTANCE = new TokenErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TokenErrorListener", "token request failed", error);
    }
}
