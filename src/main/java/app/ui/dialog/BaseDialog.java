/*
 * Shared DialogFragment parent for the app's dialogs; adds no behavior.
 */
package app.ui.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {
}
