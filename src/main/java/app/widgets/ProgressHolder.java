/*
 * Mutable holder for one ProgressDialog reference, which starts null.
 */
package app.widgets;

import android.app.ProgressDialog;

public class ProgressHolder {

  public ProgressDialog dialog;
}
