// Stand-in for the login SDK's page title bar (outside code): a logo, a title and a subtitle.
package com.didi.unifylogin.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginTitleBar extends LinearLayout {

    private final ImageView logo;
    private final TextView title;
    private final TextView subTitle;

    public LoginTitleBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        logo = new ImageView(context);
        logo.setImageResource(android.R.drawable.sym_def_app_icon);
        title = new TextView(context);
        subTitle = new TextView(context);
        addView(logo);
        addView(title);
        addView(subTitle);
    }

    public void setLogoShow(boolean show) {
        logo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public CharSequence getSubTitle() {
        return subTitle.getText();
    }

    public void setSubTitle(CharSequence text) {
        subTitle.setText(text);
    }

    /** typefaceStyle as in Typeface (0 normal .. 3 bold italic), size in sp. */
    public void updateTitleStyle(Context context, int typefaceStyle, float sizeSp) {
        title.setTypeface(Typeface.DEFAULT, typefaceStyle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
