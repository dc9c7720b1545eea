/*
 * Shows a themed dialog with a fixed layout that back presses and outside touches cannot close.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.yuhai.ttaxc.mi.R;

public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        super(context,R.style.MyDialogTheme);
        setContentView(R.layout.dialog_common);
        // With both flags off, only code calling dismiss or cancel closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }
}
