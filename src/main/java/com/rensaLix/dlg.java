/*
 * Builds a full-screen dialog with an asset image, a button that opens a channel link and a button
 * that dismisses it. A view counter kept in the "dialog" SharedPreferences limits how often it
 * appears. On the first call the counter is seeded from the settings string. The dialog and
 * optional toast appear only while the counter is above zero, and either button lowers it by one.
 * Settings are read by position from a semicolon-separated list of name:value pairs.
 */
package com.rensaLix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class dlg {

    /**
     * These ids tie the layout rules together: both buttons are placed BELOW image_id, so the
     * image must keep this id and the three must stay distinct.
     */
    static int image_id = 200; // any integer
    static int link_id = 500; // any integer and != image_id and != close_id
    static int close_id = 600; // any integer and != image_id and != link_id

    private static int getIntSetting(int pos_) {
		return Integer.valueOf(getSetting(pos_));
	}

    static String toast = "@example_channel"; //Set toast text. Toast will appear 1 time when dialog show;
	/**
	 * Entries are split on ';', so position 1 is "chetchick:1", 2 is "Theme:2" and 3 is "Toast:0".
	 * Only the text after the first ':' is used.
	 */
	static String settings = ";chetchick:1;Theme:2;Toast:0";
	
    /**
     * Reads the counter with a default of 1 and decrements it, stopping at zero so repeated clicks
     * cannot make it negative.
     */
    private static void chetchik(Context c_) {
		SharedPreferences.Editor e = getPrefs(c_).edit();
		int a = getPrefs(c_).getInt("view", 1);
		if (a > 0) {
			e.putInt("view", a - 1);
			e.apply();
		}
	}

    private static String getSetting(int pos_) {
		// With pos_ 2 the split gives "Theme:2" and the substring after ':' gives "2". A position
		// beyond the list throws ArrayIndexOutOfBoundsException, and a non-numeric value makes
		// getIntSetting throw NumberFormatException.
		String set = settings.split(";")[pos_];
		return set.substring(set.indexOf(":") + 1);
	}

	private static Drawable image(Context c_) throws IOException {
		try (InputStream in = c_.getAssets().open("image")) {
			return new BitmapDrawable(BitmapFactory.decodeStream(in));
		}
	}

    public static int lay(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int min_side = width <= height ? width : height ;

        // Integer division by 48 overall: a 1080 by 1920 screen gives 1080/4 = 270, 270/4 = 67,
        // 67/3 = 22.
        return (min_side/4)/4/3;
    }

	public static class CustomImageView extends ImageView
    {
        public CustomImageView(Context context)
        {
            super(context);
        }
        public CustomImageView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
        }
        public CustomImageView(Context context, AttributeSet attrs, int defStyle)
        {
            super(context, attrs, defStyle);
        }
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            // Height is half the measured width, rounded, so a width of 1000 gives 500 and the
            // image keeps a 2:1 shape whatever its bitmap size.
            int height = Math.round(width * (float) .50);

            setMeasuredDimension(width, height);
        }
    }

    public static void Show(final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            RelativeLayout mainlayout = new RelativeLayout(context);
            CustomImageView promoimage = new CustomImageView(context);
            Button modsbutton = new Button(context);
            Button closebutton = new Button(context);
            RelativeLayout.LayoutParams texparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams buttomparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams iconparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            final SharedPreferences.Editor setV = getPrefs(context).edit();

            // Runs only while "first" is unset. It seeds the counter with setting 1 (value 1) and
            // sets "first", so later calls keep the stored count.
            if (!getPrefs(context).getBoolean("first", false)) {
				setV.putInt("view", getIntSetting(1)).apply();
                setV.putBoolean("first", true).apply();
			}

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            
            iconparam.bottomMargin = 20;
            
            iconparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconparam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            promoimage.setLayoutParams(iconparam);
            promoimage.setId(image_id);
            // image reads the "image" asset. If that fails, the exception skips the rest, the
            // catch below only prints it, and no dialog shows.
            promoimage.setBackground(image(context));
            
            modsbutton.setId(link_id);
            modsbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
						chetchik(context);
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
						dialog.dismiss();
                    }
                });
            modsbutton.setText("JOIN NOW");
            
            buttomparam.addRule(RelativeLayout.BELOW, image_id);
            buttomparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttomparam.rightMargin = 20;
            buttomparam.bottomMargin = 20;
            buttomparam.topMargin = 20;
            modsbutton.setLayoutParams(buttomparam);
            closebutton.setId(close_id);
            closebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
						chetchik(context);
                        dialog.dismiss();
                    }
                });
            closebutton.setText("NO THANKS");
            
           
            texparam.topMargin = 20;
            texparam.leftMargin = 20;
            texparam.bottomMargin = 20;
            texparam.addRule(RelativeLayout.BELOW, image_id);
            texparam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            closebutton.setLayoutParams(texparam);

            
            mainlayout.setLayoutParams(layoutparam);
            mainlayout.addView(promoimage);
            mainlayout.addView(modsbutton);
            mainlayout.addView(closebutton);
            // Setting 2 is 2 here, so the background is dark gray; only a value of 1 selects
            // white.
            mainlayout.setBackgroundColor(getIntSetting(2) == 1 ? Color.WHITE : Color.DKGRAY);


            dialog.setContentView(mainlayout, layoutparam);
            // With the seeded count of 1, the dialog shows on each call until a button is clicked
            // once. Setting 3 is 0, so the toast stays off.
            if (getPrefs(context).getInt("view", 0) > 0) {
				dialog.show();
                if (getIntSetting(3) > 0) Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
			}
			// Applied after show, this still stops back presses and outside touches from
			// dismissing the dialog, leaving the two buttons as the way out.
			dialog.setCancelable(false);
        } catch (Exception e)  {
            e.printStackTrace();
        }
    }

    private static SharedPreferences getPrefs(Context c) {
		// Mode 0 is Context.MODE_PRIVATE.
		return c.getSharedPreferences("dialog", 0);
	}
}
