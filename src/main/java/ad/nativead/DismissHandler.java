/*
 * Dismisses the held loading dialog whenever this handler receives any message, whatever the
 * message contains.
 */
package ad.nativead;

import android.os.Handler;
import android.os.Message;

public class DismissHandler extends Handler {
    public final LoadingDialog dialog;

    public DismissHandler(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs on the thread of this handler's looper.
        dialog.dismiss();
    }
}
