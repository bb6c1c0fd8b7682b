/*
 * Builds a Yes/No exit dialog in code, with a centred question above two buttons in a vertical
 * layout. Yes dismisses the dialog and then finishes the activity given to the constructor; No
 * only dismisses it and leaves the activity running.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks whether to leave the app: Yes finishes the activity that opened the dialog, No closes it.
 */
public class ExitDialogue extends Dialog {

	/**
	 * The activity is final so that the anonymous click listeners below can capture it.
	 */
	public ExitDialogue(final Activity activity) {
		super(activity);
		setTitle("Exit");
		LinearLayout layout = new LinearLayout(activity);
		TextView txt = new TextView(activity);txt.setGravity(Gravity.CENTER);txt.setText("Do you want to exit?");
		Button yes = new Button(activity);yes.setText("Yes");yes.setOnClickListener(new View.OnClickListener() {@Override
		public void onClick(View v) {
			dismiss();activity.finish(); }});
		Button no = new Button(activity);no.setText("No");no.setOnClickListener(new View.OnClickListener() {@Override
		public void onClick(View v) {
			dismiss(); }});
		layout.setOrientation(LinearLayout.VERTICAL);layout.addView(txt);layout.addView(yes);layout.addView(no);
		setContentView(layout);
	}
}
