/*
 * Collects a text and its styling for a text sticker. The constructor builds the layout, reads the
 * font assets and calls preview once. Each swatch, font and Shadow choice writes static fields and
 * restyles the EditText through preview. Gradient writes static fields without restyling. Done or
 * Cancel copy the typed text into the static text, dismiss, then pass the bound view and the text
 * to the callback. The caller reads everything else through the static getters.
 */
package com.jalrania.womenpolicedress.photosuit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalrania.womenpolicedress.photosuit.Const;

import java.io.IOException;

/**
 * The text input dialog, built in code: an EditText (hint "Text"), a row of colour swatches (Views
 * tagged with their colour as an Integer, content descriptions Black, White, Red, Orange, Yellow,
 * Green, Blue, Magenta), a row of font buttons ("Default" and each file name under assets/fonts),
 * the check boxes "Shadow" and "Gradient", and the buttons "Done" and "Cancel". The choices live
 * in static fields and outlive the dialog; only the text starts empty with each dialog. The
 * gradient shader runs from (0,0) to (0,1), in units of the text box (see StickerTextView). Back
 * and outside touches do not close it: it ends by Done or Cancel, which both report through the
 * callback, Cancel after setting Const.taxtval to 112.
 */
public class BubbleInputDialog extends Dialog {
	public interface CompleteCallBack {
		void onComplete(View v, String inputContent);
	}

	private static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800, Color.YELLOW,
			Color.GREEN, Color.BLUE, Color.MAGENTA };
	private static final String[] NAMES = { "Black", "White", "Red", "Orange", "Yellow", "Green", "Blue",
			"Magenta" };
	private static final int GRADIENT1 = Color.YELLOW, GRADIENT2 = Color.MAGENTA;
	private static String text = "";
	/**
	 * sr, sx, sy and scolor feed setShadowLayer as radius, x and y offset, and colour. sr != 0 is
	 * what marks Shadow as on for the next dialog.
	 */
	private static int textColor = Color.BLACK, scolor, sx, sy, sr, scolor1, scolor2;
	private static Typeface textFont = Typeface.DEFAULT;
	private static final float TEXT_SIZE = 20;
	/**
	 * A 64 x 16 strip painted with the gradient while Gradient is on, and null otherwise.
	 */
	private static Bitmap sbitmap;
	private static Shader textShader;

	private final EditText edit;
	private final float dp;
	private View bubbleTextView;
	private CompleteCallBack callBack;

	public BubbleInputDialog(Context context) {
		super(context);
		// Reset here rather than on close, so getText keeps returning the last text after
		// dismissal until another dialog is built.
		text = "";
		// Converts the dp sizes below to px. At density 2, for example, the 36 dp swatches become
		// 72 px squares.
		dp = context.getResources().getDisplayMetrics().density;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding((int) (12 * dp), (int) (12 * dp), (int) (12 * dp), (int) (12 * dp));
		edit = new EditText(context);
		edit.setHint("Text");
		edit.setBackgroundColor(0xFF9E9E9E);
		root.addView(edit);
		LinearLayout row = row(root);
		for (int i = 0; i < COLORS.length; i++) {
			final int color = COLORS[i];
			GradientDrawable swatch = new GradientDrawable();
			swatch.setColor(color);
			swatch.setStroke((int) (2 * dp), Color.GRAY);
			View v = new View(context);
			v.setBackground(swatch);
			v.setTag(color);
			v.setContentDescription(NAMES[i]);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					textColor = color;
					preview();
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (36 * dp), (int) (36 * dp));
			lp.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
			row.addView(v, lp);
		}
		row = row(root);
		font(row, "Default", null);
		try {
			// Each file name becomes a button. The typeface is only loaded from the asset when
			// that button is tapped.
			for (String name : context.getAssets().list("fonts")) {
				font(row, name, "fonts/" + name);
			}
		} catch (IOException e) {
			// no fonts folder: only Default
		}
		// The box starts checked when an earlier dialog left a shadow on. setChecked runs inside
		// check() before this listener is attached, so opening the dialog does not reset the
		// values.
		check(root, "Shadow", sr != 0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				scolor = on ? Color.DKGRAY : 0;
				sx = sy = on ? 3 : 0;
				sr = on ? 4 : 0;
				preview();
			}
		});
		// Same idea for the gradient: the box reflects whether textShader is still set from an
		// earlier dialog.
		check(root, "Gradient", textShader != null).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				scolor1 = on ? GRADIENT1 : 0;
				scolor2 = on ? GRADIENT2 : 0;
				textShader = on ? new LinearGradient(0, 0, 0, 1, GRADIENT1, GRADIENT2, Shader.TileMode.CLAMP) : null;
				// Each check builds a new shader and bitmap, and unchecking drops both to null.
				// The EditText preview is not changed.
				sbitmap = on ? Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888) : null;
				if (on) {
					Paint paint = new Paint();
					// The gradient spans the strip's 16 px height, so every row has one colour,
					// from yellow at the top to magenta at the bottom.
					paint.setShader(new LinearGradient(0, 0, 0, 16, GRADIENT1, GRADIENT2, Shader.TileMode.CLAMP));
					new Canvas(sbitmap).drawPaint(paint);
				}
			}
		});
		row = row(root);
		action(row, "Done", false);
		action(row, "Cancel", true);
		ScrollView scroll = new ScrollView(context);
		scroll.addView(root);
		setContentView(scroll);
		// Shows the soft keyboard together with the dialog.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Applies the remembered colour, font and shadow to the empty field before the dialog is
		// shown.
		preview();
	}

	public void setBubbleTextView(View v) {
		bubbleTextView = v;
	}

	public void setCompleteCallBack(CompleteCallBack callBack) {
		this.callBack = callBack;
	}

	private LinearLayout row(ViewGroup root) {
		HorizontalScrollView scroll = new HorizontalScrollView(getContext());
		LinearLayout row = new LinearLayout(getContext());
		scroll.addView(row);
		root.addView(scroll);
		return row;
	}

	private CheckBox check(ViewGroup root, String name, boolean checked) {
		CheckBox box = new CheckBox(getContext());
		box.setText(name);
		box.setChecked(checked);
		root.addView(box);
		return box;
	}

	private void font(LinearLayout row, String name, final String path) {
		Button b = new Button(getContext());
		b.setText(name);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A font file that fails to load falls back to the default face instead of
					// ending the tap with an exception.
					textFont = path == null ? Typeface.DEFAULT : Typeface.createFromAsset(getContext().getAssets(), path);
				} catch (RuntimeException e) {
					textFont = Typeface.DEFAULT;
				}
				preview();
			}
		});
		row.addView(b);
	}

	private void action(LinearLayout row, String name, final boolean cancel) {
		Button b = new Button(getContext());
		b.setText(name);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancel) {
					// Cancel still reports through the same callback. The 112 left in
					// Const.taxtval is the only difference the receiver can see.
					Const.taxtval = 112;
				}
				// Read before dismiss, so the text is stored for getText and also passed to the
				// callback.
				text = edit.getText().toString();
				dismiss();
				// With no callback set, the dialog just closes and the text stays stored.
				if (callBack != null) {
					callBack.onComplete(bubbleTextView, text);
				}
			}
		});
		row.addView(b);
	}

	/** Shows the chosen colour, font and shadow on the input field. */
	private void preview() {
		edit.setTextColor(textColor);
		edit.setTypeface(textFont);
		// A radius of 0 removes the paint's shadow layer, so unchecking Shadow clears it from the
		// preview.
		edit.setShadowLayer(sr, sx, sy, scolor);
	}

	public static String getText() {
		return text;
	}

	public static int getTextColor() {
		return textColor;
	}

	public static Typeface getTextfont() {
		return textFont;
	}

	public static float getTextSize() {
		// Fixed at 20, because no control in the dialog changes the size.
		return TEXT_SIZE;
	}

	public static int getscolor() {
		return scolor;
	}

	public static int getsx() {
		return sx;
	}

	public static int getsy() {
		return sy;
	}

	public static int getsr() {
		return sr;
	}

	public static int getScolor1() {
		return scolor1;
	}

	public static int getScolor2() {
		return scolor2;
	}

	public static Bitmap getsbitmap() {
		return sbitmap;
	}

	public static Shader getTextShader() {
		// Returns the same Shader object until Gradient is toggled again, so a local matrix that
		// one user sets on it applies to every holder.
		return textShader;
	}
}
