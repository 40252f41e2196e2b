/*
 * Runs the photo-suit editing screen: a cropped photo in mPhotoImage sits over a background in
 * mBackgroundImage, and StickerView and StickerTextView layers are added on top. Bitmaps and flags
 * pass between screens through static Const fields such as bmp_view, background_view, stickerbmp,
 * cropimg and imguri, so onCreate clears some of them before reading the rest. Toolbar taps
 * highlight one button, end editing of the active sticker and text, and then open a RecyclerView
 * picker dialog, a colour picker, an interstitial gate, or a camera or gallery intent that leads
 * on to Crop. Saving, effects and wallpaper each snapshot the container view first through its
 * drawing cache.
 */
package com.jalrania.womenpolicedress.photosuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.appbar.AppBarLayout;
import com.jalrania.womenpolicedress.photosuit.adapter.OfflineAdapt1;
import com.jalrania.womenpolicedress.photosuit.adapter.OfflineStickers;
import com.jalrania.womenpolicedress.photosuit.adapter.Viewsticker;
import com.jalrania.womenpolicedress.photosuit.util.RuntimeUtil;
import com.jalrania.womenpolicedress.photosuit.view.BubbleInputDialog;
import com.jalrania.womenpolicedress.photosuit.view.BubbleTextView;
import com.jalrania.womenpolicedress.photosuit.view.StickerTextView;
import com.jalrania.womenpolicedress.photosuit.view.StickerView;
import com.jalrania.womenpolicedress.photosuit.view.StickerViewText;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

@SuppressWarnings("deprecation")
public class ColorsView extends Activity implements View.OnTouchListener {
	/**
	 * Request code for camera capture. onActivityResult matches it and reads the picture from
	 * imageUri, which getPickImageChooserIntent set, instead of from the returned intent.
	 */
	private static final int CAMERA_REQUEST = 1888;
	public static final int NUMBER_OF_ADS = 8;
	public static final int NUMBER_OF_ADS5 = 5;
	/**
	 * Request code used by onGallery. onActivityResult has no branch for this number and lets its
	 * general RESULT_OK path handle it, while onRequestPermissionsResult maps this code to
	 * onCamera.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	public static final String TAG = "MainActivity";
	public static Dialog adsdialog;
	public static boolean alreaduse1 = true;
	public static boolean alreadyuse = true;
	/**
	 * Only addBgItem sets this to 1. onCreate, the colour picker, the none button and home set it
	 * back to 0, and the blur button refuses to open its bar while it is 0.
	 */
	public static int backgroundimg;
	public static SeekBar barOpacity, barimgOpacity, blur;
	/**
	 * Set true when the colour button is tapped and false when the backgrounds button is tapped.
	 */
	public static boolean colorclick;
	public static Dialog mBgName_online;
	/**
	 * The sticker in edit mode. Because it is static, it outlives this activity instance.
	 * setCurrentEdit and the sticker listeners swap it after turning off edit mode on the previous
	 * one.
	 */
	public static StickerView mCurrentView;
	public static ImageView mBackgroundImage, mPhotoImage;
	public static Dialog mNames1;
	public static ImageView mStickerLock;
	public static ScrollView mBlurBar;
	public static Dialog mStickerDialog;
	public static ScrollView mStickerOpacityBar;
	public static Typeface mFont;
	static int mScreenHeight;
	public static ScrollView mPhotoOpacityBar;
	public static ImageView mPhotoLock;
	public static Bitmap mStickerBitmap;
	public static Dialog mStickerNames;
	static int mScreenWidth;
	/**
	 * Stickers in the order this class tracks them. Every add method appends the new sticker here
	 * and to vg, and each delete listener removes it from both.
	 */
	public static ArrayList<View> mViews;
	public static ImageView mainframe;
	public static LinearLayout meffects;
	public static int photosticker;
	public static RelativeLayout seekbarlayout;
	public static boolean stickuse = true;
	/**
	 * The text sticker in edit mode. The setCurrentEdit overloads leave at most one of it and
	 * mCurrentView in edit at a time.
	 */
	public static StickerViewText tCurrentTextView;
	public static Dialog tabNames2;

	// set ambilwar dialog...
	public static int tcolor = Color.BLACK;

	// for ad unified native ad's
	public static List<UnifiedNativeAd> mNativeAds2 = new ArrayList<>();
	private String ADMOB_AD_UNIT_ID;
	private String ADMOB_APP_ID;
	String AD_UNIT_ID;
	private AdLoader adLoader2;

	// interstial Ads code
	private AdRequest adRequest;
	/**
	 * Last progress read from either opacity bar. Both opacity listeners overwrite it.
	 */
	int alpha;
	private Animation animFadeIn;
	private OnlineOwnBg bgadapter;
	private LinearLayout bgcolor;
	int blurimg;
	private Bitmap blurred;
	AdLoader.Builder builder;
	private LinearLayout catlayer;
	private CountDownTimer countDownTimer;
	private boolean dialog;
	private Dialog dialog1;
	private LinearLayout duplicate;
	Bitmap duplicatebitmap;
	private LinearLayout eff;
	File file;
	private LinearLayout first, flip, folder;
	ImageView homebtn;
	String image;
	private Uri imageUri;
	ImageView imageView;
	private LinearLayout imgBack;
	private String interstiaid;
	AdView mAdView;
	private BubbleInputDialog mBubbleInputDialog;
	private Animation mScaleAnim;
	/**
	 * Fifty density-independent pixels converted to pixels in onCreate.
	 */
	int mBarHeight;
	private Bitmap mSavedBitmap;
	LinearLayout mBottomLayout;
	private Bitmap mBackgroundBitmap;
	private RelativeLayout mSaveLayout;
	int mStatusBarHeight;
	private WallpaperManager mWallpaperManager;
	AlertDialog.Builder mAlert;
	/**
	 * Intrinsic size of the photo drawable, read once in onCreate and used for the matrix centring
	 * and pivot.
	 */
	private int mImageHeight, mImageWidth;
	private InterstitialAd mInterstitialAd;
	private MoveGestureDetector mMoveDetector;
	int mNoOfColumns;
	private ProgressDialog mProgressDialog;
	RewardedVideoAd mRewardedVideoAd;
	private RotateGestureDetector mRotateDetector;
	private ScaleGestureDetector mScaleDetector;
	private ShoveGestureDetector mShoveDetector;
	RecyclerView m_Recycler1, m_Recycler2;
	private RecyclerView m_Recycler5;
	CatSticker_ofline m_Recycleroff;
	RecyclerView m_Recyclerown;
	private LinearLayout mbgs;
	private HorizontalScrollView menu1;
	private newitem menuItem, menustck;
	private OfflineAdapt1 moffline_Gallery;
	private OfflineStickers moffline_sticker;
	private List<Object> menuItems02, menuItems04, menuItems2;
	private LinearLayout mBlurButton, mshare, mstickers;
	private Bitmap myBitmap;
	private Viewsticker myPhotoAdapter4;
	int noOfColumns;
	private LinearLayout nonebg, nonet;
	RecyclerView online_Recyclest;
	private LinearLayout ownbg;
	OnlineOwnBg ownbgadapter;
	private ownitem ownmenu;
	private AppBarLayout ptoolbar;
	private LinearLayout save;
	int scrollX;
	private LinearLayout setwal;
	private Bitmap setwall;
	FrameLayout smadds1;
	private int stcat;
	private Bitmap stickbitmap;
	String stickertitle;
	String[] strArr, strArr1;
	private int tab3position;
	private LinearLayout text;
	String title;
	private TextView txtTitle;
	Uri uri;
	private ViewGroup vg;
	private FrameLayout vgtext;
	private boolean alreadyusetab = true;
	private int pickedColor = Color.WHITE;
	private int cnt = 0;
	final Context context = this;
	/**
	 * Decides whether onBackPressed1 finishes at once or shows the exit dialog first.
	 */
	boolean imagesaved = false;
	String[] FileNameStringsnames = new String[] { "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "10" };
	/**
	 * Thirty sticker drawables. The sticker button turns each one into a newitem whose image
	 * fields both hold the drawable id.
	 */
	int[] FileNameStick1 = new int[] { R.drawable.st01, R.drawable.st02,
			R.drawable.st03, R.drawable.st04, R.drawable.st05, R.drawable.st06,
			R.drawable.st07, R.drawable.st08, R.drawable.st09, R.drawable.st10,
			R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14,
			R.drawable.st15, R.drawable.st16, R.drawable.st17,

			R.drawable.st18, R.drawable.st19, R.drawable.st20, R.drawable.st21,
			R.drawable.st22, R.drawable.st23, R.drawable.st24, R.drawable.st25,
			R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29,
			R.drawable.st30

	};

	ArrayList<String> offlist = new ArrayList<String>(Arrays.asList("Men Caps",
			"Beard",  "Sunglasses", "Men Tattoo",
			"Mustache", "Men Hair" ));

	/**
	 * lockked and bglockked are 0/1 toggles for the photo lock and the sticker lock. framelock is
	 * only logged.
	 */
	int framelock = 0;
	int lockked = 0;int bglockked = 0;
	/**
	 * mBackgrounds, bgname and mBackgroundNumbers are parallel: ownImages reads all three at the same
	 * index, so the other two must be at least as long as mBackgrounds.
	 */
	private int[] mBackgrounds = new int[] {R.drawable.b1, R.drawable.b2, R.drawable.b3,
			R.drawable.b4, R.drawable.b5, R.drawable.b6, R.drawable.b7, R.drawable.b8, R.drawable.b9,
			R.drawable.b10,R.drawable.b11, R.drawable.b12, R.drawable.b13, R.drawable.b14, R.drawable.b15, 
			R.drawable.b16, R.drawable.b17, R.drawable.b18, R.drawable.b19, R.drawable.b20};
	private String bgname[] = new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"
			,"a1", "b1", "c1", "d1", "e1", "f1", "g1", "h1", "i1", "j1"};
	
	
	private int mBackgroundNumbers[] = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9,10, 11, 12, 13, 14, 15,16,17,
					18,19,20};

	/**
	 * Maps progress to photo opacity inversely, dividing by barOpacity's max. With a max of 100,
	 * progress 0 keeps the photo opaque and progress 25 gives 0.75.
	 */
	SeekBar.OnSeekBarChangeListener barimgOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			alpha = barimgOpacity.getProgress();
			float a = 1.0f - ((float) alpha / (float) barOpacity.getMax());

			System.out.println("alpha" + a);
			mPhotoImage.setAlpha(a);
			System.out.println("aaaimg" + mPhotoImage.getAlpha());

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	};
	/**
	 * Applies the same inverse mapping to the sticker in edit. Each add path makes its new sticker
	 * current before showing this bar, so mCurrentView is set whenever the bar can move.
	 */
	SeekBar.OnSeekBarChangeListener barOpacityOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			alpha = barOpacity.getProgress();
			float a = 1.0f - ((float) alpha / (float) barOpacity.getMax());

			System.out.println("alpha" + a);
			mCurrentView.setAlpha(a);
			System.out.println("aaa" + mCurrentView.getAlpha());

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	};

	/**
	 * Blurs Const.background_view on every change instead of the image on screen, so moving the
	 * bar back lowers the blur. Progress 0 returns an unblurred copy, because fastblur runs no
	 * pass at radius 0.
	 */
	SeekBar.OnSeekBarChangeListener blurOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
			int a = blur.getProgress();

			blurred = fastblur(Const.background_view, a);
			Log.e("seek......", "" + a);
			mBackgroundImage.setImageBitmap(blurred);

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	};
	private String filesavepath = "";
	private boolean galleryphoto = false;
	/**
	 * Placement of the photo built from gesture state. onCreate seeds it, and the photo touch
	 * listener rebuilds it from scratch on each event.
	 */
	private Matrix mMatrix = new Matrix();
	/**
	 * The gesture listeners update these totals: scale stays within 0.1 to 10, rotation is in
	 * degrees, focus is where the image centre goes, and mAlpha stays within 0 to 255.
	 */
	private float mScaleFactor = 1.f;
	private float mRotationDegrees = 0.f;
	private float mFocusX = 0.f;
	private float mFocusY = 0.f;
	private int mAlpha = 255;

	private List<NativeAd> mNativeAds = new ArrayList<>();
	private List<NativeAd> mNativeAds04 = new ArrayList<>();
	/**
	 * Number of load attempts, successful or failed, that loadNativeAd04 makes before it inserts
	 * ads into menuItems04.
	 */
	int NUMBER_OF_ADS04 = 10;

	private List<Object> mRecyclerViewItems = new ArrayList<>();
	private List<Object> mRecyclerViewItems02 = new ArrayList<>();
	private List<Object> mRecyclerViewOwn = new ArrayList<>();

	private List<NativeAd> mNativeAds5 = new ArrayList<>();
	private int NUMBER_OF_ADS2 = 3;

	private List<Object> mRecyclerViewItems1 = new ArrayList<>();
	private long timerMilliseconds1 = 6000;

	/**
	 * Returns true as soon as any network listed by getAllNetworkInfo is CONNECTED. Returns false
	 * when the service or the list is null, or when no network is connected.
	 */
	public static boolean isConnectingToInternet(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		}

		return false;

	}

	/**
	 * Order matters here: window features, ad setup and metrics come first, then setContentView,
	 * then view lookups, then Const-driven restoring of photo, background and sticker, and finally
	 * the gesture and lock wiring.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ADMOB_APP_ID = getString(R.string.appid);
		getWindow().setFormat(PixelFormat.TRANSPARENT);
		// requestWindowFeature has to run before setContentView, which comes later in this method;
		// the platform throws if content was already added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
		builder = new AdLoader.Builder(this, this.ADMOB_AD_UNIT_ID);
		
		interstiaid = getString(R.string.interstial);
		// The interstitial starts loading at once so it may be ready by the first save or gated
		// background. displayInterstitial and loadIntAdd request fresh ones later.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(this.interstiaid);
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		// our toolbar and get display height
		mStatusBarHeight = getStatusBarHeight();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mScreenWidth = metrics.widthPixels;
		mScreenHeight = metrics.heightPixels;
		Log.d("mScreenWidth" + mScreenWidth, "mScreenHeight" + mScreenHeight);
		menuItems2 = new ArrayList<>();
		menuItems04 = new ArrayList<>();
		menuItems02 = new ArrayList<>();
		mRecyclerViewItems02 = new ArrayList<>();
		mRecyclerViewOwn = new ArrayList<>();

		// The photo centre starts at half the screen width and 1/2.4 of the height. On a 1080x1920
		// screen that is (540, 800).
		mFocusX = mScreenWidth / 2.0f;
		mFocusY = mScreenHeight / 2.4f;

		Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);

		setContentView(R.layout.start);

		ptoolbar = (AppBarLayout) findViewById(R.id.ptoolbar);
		m_Recycler2 = (RecyclerView) findViewById(R.id.recycler_view);
		m_Recycler5 = (RecyclerView) findViewById(R.id.recycler_viewsticker);
		catlayer = (LinearLayout) findViewById(R.id.ptoolbarcat);
		vgtext = (FrameLayout) findViewById(R.id.vg_canavas);
		mbgs = (LinearLayout) findViewById(R.id.action_item1);
		mbgs.setClickable(true);

		mstickers = (LinearLayout) findViewById(R.id.action_item5);
		mstickers.setClickable(true);
		mBlurButton = (LinearLayout) findViewById(R.id.action_item2);
		meffects = (LinearLayout) findViewById(R.id.action_item6);
		
		MobileAds.initialize(this, getString(R.string.appid));
		// Cleared so a background (with its blur flag) and the sticker lock from an earlier visit
		// are not carried in. Only a cropped image restores a background below.
		Const.background_view = null;
		backgroundimg = 0;
		StickerView.islock = false;
		mBackgroundImage = (ImageView) findViewById(R.id.iv_effect_img);
		mStickerLock = (ImageView) findViewById(R.id.iv_bglock);
		seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
		ownbg = (LinearLayout) findViewById(R.id.ownbg);

		mStickerOpacityBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
		mBlurBar = (ScrollView) findViewById(R.id.horizontalScrollView3);

		mPhotoOpacityBar = (ScrollView) findViewById(R.id.horizontalScrollView4);
		mPhotoLock = (ImageView) findViewById(R.id.iv_lock);
		// Holds the photo as it was at creation. The duplicate button adds copies of this bitmap,
		// not of any later edit.
		duplicatebitmap = Const.bmp_view;
		// loadNativeAd fills the shared ad list in the background. ownImages appends the twenty
		// background items once per onCreate.
		loadNativeAd();
		ownImages();
	
		// The photo lock icon is shown only when a photo arrived through Const.bmp_view.
		if (Const.bmp_view != null) {
			mPhotoLock.setVisibility(View.VISIBLE);

		}


		// With Const.bglock at 1, both opacity bars are hidden if the sticker bar was visible.
		if (Const.bglock == 1) {
			if (mStickerOpacityBar.getVisibility() == View.VISIBLE) {
				mStickerOpacityBar.setVisibility(View.INVISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);

			}
	

		}
	
		// Init Views
		text = (LinearLayout) findViewById(R.id.text);
		flip = (LinearLayout) findViewById(R.id.flip);
		nonebg = (LinearLayout) findViewById(R.id.nonebg);
		folder = (LinearLayout) findViewById(R.id.folder);
		homebtn = (ImageView) findViewById(R.id.home);
		duplicate = (LinearLayout) findViewById(R.id.duplicate);
		save = (LinearLayout) findViewById(R.id.action_item7);
		setwal = (LinearLayout) findViewById(R.id.setwal);
		menu1 = (HorizontalScrollView) findViewById(R.id.menu);

		// Touching the background ends sticker editing. Returning false leaves the event for other
		// handlers.
		mBackgroundImage.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);

				}
				return false;
			}
		});
	
		// Fills mRecyclerViewItems from the Const sticker arrays; loadMenuoffstick later feeds
		// this list to its adapter.
		loadsticker();
		
		// Set OnClick Listener
		setwal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Centres the tapped button in the menu. With the button's left at 600, the menu
				// 1080 wide and the button 120 wide, scrollX = 600 - 540 + 60 = 120.
				scrollX = setwal.getLeft() - (menu1.getWidth() / 2)
						+ (setwal.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);

				// Each toolbar handler clears the other buttons' highlight and marks its own with
				// btnpressed, so one button reads as selected.
				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(0);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(R.drawable.btnpressed);
				flip.setBackgroundResource(0);

				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				// Every toolbar tooltip uses id 101 and closes on a touch inside or outside it.
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(setwal, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Set Wall").maxWidth(600)
								.withArrow(true).withOverlay(true).build()).show();

				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
					
				// Only the positive button sets the wallpaper. The negative button cancels the
				// dialog.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(ColorsView.this);

				alertDialog.setMessage("Do You Want to Set this as wallpaper ?");

				//On Pressing Setting button
				alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	imgsetwall();
				    }
				});

				//on pressing cancel button
				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	dialog.cancel();
				    }
				});

				
				alertDialog.create().show();
				
			}
		});

		// set background and images...
		ownbg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				scrollX = ownbg.getLeft() - (menu1.getWidth() / 2)
						+ (ownbg.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);

				mBlurButton.setBackgroundResource(0);
				ownbg.setBackgroundResource(R.drawable.btnpressed);
				meffects.setBackgroundResource(0);

				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(0);
				// Hints a garbage collection and empties the cache directory before the picker
				// opens.
				freeMemory();
				deleteCache(getApplicationContext());
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(ownbg, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("OwnBg").maxWidth(600)
								.withArrow(true).withOverlay(true).build()).show();

				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
				

				catlayer.setVisibility(View.GONE);
				dialog1 = new Dialog(ColorsView.this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Marks dialog1 as open so onActivityResult can dismiss it once a picture comes
				// back.
				dialog = true;
				dialog1.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog1.setContentView(R.layout.getimg);
				dialog1.getWindow().setWindowAnimations(R.style.DialogAnimation);

				ImageView camera = (ImageView) dialog1.findViewById(R.id.camera);
				camera.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onCamera();
					}
				});

				ImageView gallery = (ImageView) dialog1.findViewById(R.id.gallery);
				gallery.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onGallery();
					}
				});
				dialog1.show();
				
			}
		});

		// set folder of colors...
		folder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				scrollX = folder.getLeft() - (menu1.getWidth() / 2)
						+ (folder.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);

				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(R.drawable.btnpressed);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(0);
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);

				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(folder, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Color").maxWidth(600)
								.withArrow(true).withOverlay(true).build()).show();

				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}

				colorclick = true;
				
				seekbarlayout.setVisibility(View.INVISIBLE);
			   mPhotoOpacityBar.setVisibility(View.INVISIBLE);

			
				// tcolor is the picker's starting colour.
				AmbilWarnaDialog dialog = new AmbilWarnaDialog(ColorsView.this,
						tcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
							@Override
							public void onOk(AmbilWarnaDialog dialog, int color) {
								 // A chosen colour clears backgroundimg, so blur is refused for a
								 // plain colour. The colour goes on the view's background while
								 // transclr fills the image layer.
								 backgroundimg  = 0;
								pickedColor = color;

								mBackgroundBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.transclr);
								mBackgroundImage.setImageBitmap(mBackgroundBitmap);
								mBackgroundImage.setBackgroundColor(pickedColor);
								
							}

							@Override
							public void onCancel(AmbilWarnaDialog dialog) {
							}
						});

				dialog.show();
			}
		});

		// set nav bar... and its click...
		homebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
				
				// Both are cleared before the exit dialog, so they stay cleared even if the user
				// chooses to stay; the blur flag goes with the background.
				Const.stickerbmp = null;
				Const.background_view = null;
				backgroundimg = 0;


				onBackPressed1();

			}
		});

		nonebg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				scrollX = nonebg.getLeft() - (menu1.getWidth() / 2)
						+ (nonebg.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);

				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				// Choosing no background also clears backgroundimg, so blur is refused afterwards.
				backgroundimg  = 0;
				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(R.drawable.btnpressed);
				folder.setBackgroundResource(0);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(0);
				
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(nonebg, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("None Background")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();

				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
				/// background set none
				mBackgroundBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.none1);
				mBackgroundImage.setImageBitmap(mBackgroundBitmap);

				mBackgroundImage.setBackgroundResource(R.drawable.none1);

			}
		});

		// duplicate
		duplicate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				scrollX = duplicate.getLeft() - (menu1.getWidth() / 2)
						+ (duplicate.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);
	
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(0);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(R.drawable.btnpressed);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(0);
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);
				
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(duplicate, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Duplicate Image")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();
				
				// The copy is added only while the sticker lock is open (bglockked not 1) and a
				// creation-time photo exists; otherwise a toast explains.
				if ((duplicatebitmap != null) && (bglockked != 1)) {
					addmyphotoSticker(duplicatebitmap);
				}else {
					Toast.makeText(getApplication(), "Unlock Stickers For Duplicate Photos",Toast.LENGTH_SHORT).show();
				}
				
				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
			}
		});


		flip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				scrollX = flip.getLeft() - (menu1.getWidth() / 2)
						+ (flip.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				text.setBackgroundResource(0);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(0);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(R.drawable.btnpressed);
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);
				
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(flip, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Background Flip")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();
			// Mirrors only when a background bitmap is recorded. A colour or the none image leaves
			// the view unchanged.
			if (Const.background_view != null) {
					animFadeIn = AnimationUtils.loadAnimation(context,
							R.anim.left_slide);
					Matrix sideways = new Matrix();
					sideways.postScale(-1f, 1f);

					// Reads the bitmap the view shows, so a blurred view becomes the mirrored
					// source. The cast expects a BitmapDrawable there.
					Bitmap bitmap = ((BitmapDrawable) mBackgroundImage.getDrawable())
							.getBitmap();
					Bitmap copy = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(), bitmap.getHeight(), sideways,
							true);
					// Storing the mirror back in Const.background_view makes later blur passes and
					// flips work from the flipped image.
					Const.background_view = copy;
					mBackgroundImage.setImageBitmap(Const.background_view);
				}
				
			}
		});

		// pick photo text
		text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				scrollX = text.getLeft() - (menu1.getWidth() / 2)
						+ (text.getWidth() / 2);
				menu1.smoothScrollTo(scrollX, 0);

				text.setBackgroundResource(R.drawable.btnpressed);
				nonebg.setBackgroundResource(0);
				folder.setBackgroundResource(0);
				homebtn.setBackgroundResource(0);
				duplicate.setBackgroundResource(0);
				save.setBackgroundResource(0);
				setwal.setBackgroundResource(0);
				flip.setBackgroundResource(0);
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
				mbgs.setBackgroundResource(0);
				mstickers.setBackgroundResource(0);
				ownbg.setBackgroundResource(0);
				mBlurButton.setBackgroundResource(0);
				meffects.setBackgroundResource(0);
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(text, Tooltip.Gravity.TOP)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Text")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();

				animFadeIn = AnimationUtils.loadAnimation(context,
						R.anim.left_slide);
				freeMemory();
				deleteCache(getApplicationContext());
				if (mCurrentView != null) {
					mCurrentView.setInEdit(false);
				}

				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}
				// Resets the cancel marker so an earlier cancel does not remove the new text
				// sticker.
				Const.taxtval = 0;
				
				addTextSticker();

			}
		});

		// 50 dp at density 3.0 gives 150 px.
		mBarHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
						.getDisplayMetrics());

		 // Grid column count from screen width; see Utility.calculateNoOfColumns.
		 mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());

		// grab all ids and set data...
		
		if (Const.background_view != null) {
			Log.d("Const.background_view: " + Const.background_view.getWidth(),
					"Const.background_view: " + Const.background_view.getHeight());

			mBackgroundImage.setImageBitmap(Const.background_view);
		}
		// A bitmap left by Crop becomes the background and is recorded in Const.background_view.
		if (Const.cropimg != null) {
			showImage(Const.cropimg);
		}

		mBottomLayout = (LinearLayout) findViewById(R.id.linBottom1);
		mAlert = new AlertDialog.Builder(this);

		// img save layout
		mSaveLayout = (RelativeLayout) findViewById(R.id.rlsave);

		// cropped images set to imageview
		mPhotoImage =  (ImageView) findViewById(R.id.iv_back_img);

		// Shows the photo from the previous screen; Const.bmp_view may be null here.
		mPhotoImage.setImageBitmap(Const.bmp_view);

		// seekbar for alpha and blur
		barOpacity = (SeekBar) findViewById(R.id.opacity);
		blur = (SeekBar) findViewById(R.id.blur);
		barimgOpacity = (SeekBar) findViewById(R.id.imgopacity);

		// Starting values read from the layout's bar positions.
		alpha = barOpacity.getProgress();
		blurimg = blur.getProgress();
		mViews = new ArrayList<View>();

		first = (LinearLayout) findViewById(R.id.first);

		// Stickers are added to the photo's parent, so they stack over the photo inside the same
		// container that gets snapshotted.
		vg = (ViewGroup) mPhotoImage.getParent();

		mPhotoLock = (ImageView) findViewById(R.id.iv_lock);
		mStickerLock = (ImageView) findViewById(R.id.iv_bglock);

		// A sticker bitmap left by another screen is re-added as a sticker below.
		mStickerBitmap = Const.stickerbmp;
		
		// drag and set stickers on photo
		mPhotoImage.setOnTouchListener(new MultiTouchListener());
		// With Const.bgtouch set, editing ends and the blur bar toggles: an invisible bar is shown
		// together with its layout, and a visible one is hidden with it. The photo itself is
		// draggable through the MultiTouchListener just attached.
		if (Const.bgtouch) {
			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);

			}
			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}
			if (mBlurBar.getVisibility() == View.INVISIBLE) {
				seekbarlayout.setVisibility(View.VISIBLE);
				mStickerOpacityBar.setVisibility(View.INVISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);

				mBlurBar.setVisibility(View.VISIBLE);
			} else {
				mStickerOpacityBar.setVisibility(View.INVISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);

				mBlurBar.setVisibility(View.INVISIBLE);
				seekbarlayout.setVisibility(View.INVISIBLE);
			}
		}

		// Re-adds the incoming sticker bitmap as a sticker on the photo.
		if (mStickerBitmap != null) {
			addStickerbitmsp(mStickerBitmap);
		}

		// The listeners are attached after the bars are read, so the initial progress reads above
		// fire no callback.
		barOpacity.setOnSeekBarChangeListener(barOpacityOnSeekBarChangeListener);
		barimgOpacity
				.setOnSeekBarChangeListener(barimgOpacityOnSeekBarChangeListener);
		blur.setOnSeekBarChangeListener(blurOnSeekBarChangeListener);

		// Expects mPhotoImage to hold the photo from Const.bmp_view. Its intrinsic size sets the
		// matrix placement that follows.
		Drawable d = mPhotoImage.getDrawable();

		mImageHeight = d.getIntrinsicHeight();
		mImageWidth = d.getIntrinsicWidth();

		// Centres the image on the focus point. A 400x300 image at scale 1 with focus (540, 800)
		// is translated by (340, 650).
		final float IMAGE_WIDTH = mImageWidth * mScaleFactor;
		final float IMAGE_HEIGHT = mImageHeight * mScaleFactor;

		mMatrix.postScale(mScaleFactor, mScaleFactor);
		mMatrix.postTranslate(mFocusX - IMAGE_WIDTH / 2.0F,
				mFocusY - IMAGE_HEIGHT / 2.0F);

		// Four gesture detectors update the scale, rotation, focus and alpha totals;
		// mTouchListener feeds them touch events.
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new ScaleListener());
		mRotateDetector = new RotateGestureDetector(getApplicationContext(),
				new RotateListener());
		mMoveDetector = new MoveGestureDetector(getApplicationContext(),
				new MoveListener());
		mShoveDetector = new ShoveGestureDetector(getApplicationContext(),
				new ShoveListener());
	
		// This instance's callback sets the text, or "Welcome" when BubbleInputDialog.getText() is
		// empty. Colour, font and size come from that class's static getters, not from the dialog
		// instance.
		mBubbleInputDialog = new BubbleInputDialog(this);
		mBubbleInputDialog
				.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {

					@Override
					public void onComplete(View v, String inputContent) {

						if(BubbleInputDialog.getText().equals("")) {
	                    	
	                    	((BubbleTextView) v).setText("Welcome");
	                    	
	                    } else {
	    					((BubbleTextView) v).setText(inputContent);
	                    }
						
						int textColor = BubbleInputDialog.getTextColor();
						Typeface textfont = BubbleInputDialog.getTextfont();

						float textSize = BubbleInputDialog.getTextSize();

						((BubbleTextView) v).setTextcolor(textColor);
						((BubbleTextView) v).setTextFont(textfont);
						((BubbleTextView) v).Fontsize(textSize);

					}
				});

		// For the photo view, ends sticker and text editing, passes the event to each detector,
		// then rebuilds the matrix from their totals. It returns false, so the event is not
		// consumed.
		View.OnTouchListener mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// --------- ImageView ---------
				if (view.getId() == R.id.iv_back_img) {
					if (tCurrentTextView != null) {
						tCurrentTextView.setInEdit(false);
						tCurrentTextView.setControlsVisibility(false);
					}
					if (mCurrentView != null) {
						mCurrentView.setInEdit(false);
					}
					mScaleDetector.onTouchEvent(event);
					mRotateDetector.onTouchEvent(event);
					mMoveDetector.onTouchEvent(event);
					mShoveDetector.onTouchEvent(event);

					// Half the scaled size serves as the rotation pivot and as the offset that
					// puts the image centre on the focus point.
					final float IMAGE_WIDTH = mImageWidth * mScaleFactor
							/ 2.f;
					final float IMAGE_HEIGHT = mImageHeight * mScaleFactor
							/ 2.f;

					// Resetting first makes each event rebuild the transform from totals instead
					// of stacking on the previous one.
					mMatrix.reset();

					mMatrix.postScale(mScaleFactor, mScaleFactor);
					mMatrix.postRotate(mRotationDegrees, IMAGE_WIDTH,
							IMAGE_HEIGHT);
					mMatrix.postTranslate(mFocusX - IMAGE_WIDTH, mFocusY
							- IMAGE_HEIGHT);

				}

				return false;
			}

		};

		// The font goes into the static mFont, readable from outside this class.
		mFont = Typeface.createFromAsset(getAssets(),
				"fonts/AdventPro-ExtraLight.ttf");

		// init all controls

		seekbarlayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
		mStickerOpacityBar = (ScrollView) findViewById(R.id.horizontalScrollView2);
		mBlurBar = (ScrollView) findViewById(R.id.horizontalScrollView3);

		mPhotoOpacityBar = (ScrollView) findViewById(R.id.horizontalScrollView4);

		// Initialize the ScaleAnimation with the given values
		mScaleAnim = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// Set the duration
		mScaleAnim.setDuration(150);

		// Speed controller, it can make the animation become slower or faster.
		mScaleAnim.setInterpolator(new LinearInterpolator());

		// Set the repeat count
		mScaleAnim.setRepeatCount(3);

		// Set the repeat mode
		mScaleAnim.setRepeatMode(Animation.REVERSE);

		// when someone use lock for prevent dragging image on top of
		// stickers...

		mPhotoLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Locking removes the photo's touch listener so dragging stops. Unlocking attaches
				// a new MultiTouchListener.
				if (lockked == 0) {
					mPhotoLock
							.setImageResource(R.drawable.ic_lock_white_24dp);
					mPhotoImage.setOnTouchListener(null);
					lockked = 1;
				} else {
					lockked = 0;
					Log.d("lockked: " + lockked, "lockked: " + lockked);
					Log.d("framelock:... " + framelock,
							"bglockked:... " + bglockked);
					mPhotoLock
							.setImageResource(R.drawable.ic_lock_open_white_24dp);
					mPhotoImage.setOnTouchListener(new MultiTouchListener());

				}
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(mPhotoLock, Tooltip.Gravity.BOTTOM)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Lock For Photos")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();
			}
		});
		mStickerLock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The sticker lock flips bglockked and the static StickerView.islock together;
				// onCreate resets islock to false.
				if (bglockked == 0) {
					mStickerLock
							.setImageResource(R.drawable.ic_lock_white_24dp);
					 bglockked = 1;
					StickerView.islock = true;

				} else {
					bglockked = 0;
					mStickerLock
							.setImageResource(R.drawable.ic_lock_open_white_24dp);
					StickerView.islock = false;

				}
				Tooltip.make(
						context,
						new Tooltip.Builder(101).anchor(mStickerLock, Tooltip.Gravity.BOTTOM)
								.closePolicy(
										new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 1000)
								.activateDelay(100).showDelay(100).text("Lock For Stickers")
								.maxWidth(600).withArrow(true).withOverlay(true).build()).show();
			}
		});

	}

	/**
	 * Handles the background, blur, sticker, effects and save toolbar buttons by view id. Other
	 * ids fall through to the default case and are ignored.
	 */
	public void layOnClick(View mRelativeView) {

		switch (mRelativeView.getId()) {
		case R.id.action_item1:


			// Sticker_bg_value tells loadNativeAd which adapter to refresh when an ad arrives: 2
			// for backgrounds, 1 for stickers.
			Const.Sticker_bg_value = 2;
			// Disabled against double taps. ownbglistclick and the dialog's back button make it
			// clickable again.
			mbgs.setClickable(false);

			mbgs.setBackgroundResource(R.drawable.btnpressed);
			mstickers.setBackgroundResource(0);
			ownbg.setBackgroundResource(0);
			mBlurButton.setBackgroundResource(0);
			meffects.setBackgroundResource(0);
			text.setBackgroundResource(0);
			nonebg.setBackgroundResource(0);
			folder.setBackgroundResource(0);
			duplicate.setBackgroundResource(0);
			save.setBackgroundResource(0);
			setwal.setBackgroundResource(0);
			flip.setBackgroundResource(0);
			freeMemory();
			deleteCache(getApplicationContext());
			colorclick = false;
			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}

			// Selector values written for code that reads these Const fields.
			Const.position = 1;
			Const.tab6position = 1;
			bgCatOwnimgs(mRecyclerViewOwn);
			m_Recycler5.setVisibility(View.GONE);
			m_Recycler2.setVisibility(View.GONE);
			catlayer.setVisibility(View.GONE);

			ptoolbar.setVisibility(View.GONE);
			mBlurBar.setVisibility(View.GONE);

			break;

		case R.id.action_item2:

			mbgs.setBackgroundResource(0);
			mstickers.setBackgroundResource(0);
			ownbg.setBackgroundResource(0);
			mBlurButton.setBackgroundResource(R.drawable.btnpressed);
			meffects.setBackgroundResource(0);
			text.setBackgroundResource(0);
			nonebg.setBackgroundResource(0);
			folder.setBackgroundResource(0);
			duplicate.setBackgroundResource(0);
			save.setBackgroundResource(0);
			setwal.setBackgroundResource(0);
			flip.setBackgroundResource(0);
			freeMemory();
			deleteCache(getApplicationContext());

			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}

			catlayer.setVisibility(View.GONE);
			m_Recycler5.setVisibility(View.GONE);

			// Toggles the blur bar. It opens only when backgroundimg is 1, that is after addBgItem
			// applied a bundled background.
			if (mBlurBar.getVisibility() == View.VISIBLE) {
				ptoolbar.setVisibility(View.GONE);
				mBlurBar.setVisibility(View.GONE);
			} else {
				if(backgroundimg  ==0) {
					Toast.makeText(getApplicationContext(), "Set Background Before Blur", Toast.LENGTH_SHORT)
							.show();
				}else {
				ptoolbar.setVisibility(View.VISIBLE);
				mBlurBar.setVisibility(View.VISIBLE);
				}
			}

			break;

		case R.id.action_item5:

			// Stays unclickable until offllinevent or the dialog's back button re-enables it.
			Const.Sticker_bg_value = 1;
			mbgs.setBackgroundResource(0);
			mstickers.setBackgroundResource(R.drawable.btnpressed);
			mstickers.setClickable(false);
			ownbg.setBackgroundResource(0);
			mBlurButton.setBackgroundResource(0);
			meffects.setBackgroundResource(0);
			text.setBackgroundResource(0);
			nonebg.setBackgroundResource(0);
			folder.setBackgroundResource(0);
			duplicate.setBackgroundResource(0);
			save.setBackgroundResource(0);
			setwal.setBackgroundResource(0);
			flip.setBackgroundResource(0);
			freeMemory();
			deleteCache(getApplicationContext());

			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}
		
			Const.tab2position = 2;

			m_Recycler5.setVisibility(View.GONE);
			catlayer.setVisibility(View.GONE);

			ptoolbar.setVisibility(View.GONE);
			mBlurBar.setVisibility(View.GONE);
			m_Recycler2.setVisibility(View.GONE);

			// With 30 entries in FileNameStick1, the first tap fills the list to 30. Each later
			// tap finds 30, clears, and refills to 30, so entries never repeat.
			if (mRecyclerViewItems1.size() >= 30) {
				mRecyclerViewItems1.clear();

			}
			
			
			for (int k = 0; k < FileNameStick1.length; k++) {
				int h = FileNameStick1[k];

				Log.d("contdada " + k, "k:asasas " + h);
				menustck = new newitem(k,"Stickers", h, h);
				mRecyclerViewItems1.add(menustck);

			}
			
			// Opens the sticker dialog over this list.
			offlinegallery(mRecyclerViewItems1);
			break;
			
		case R.id.action_item6:
			mbgs.setBackgroundResource(0);
			mstickers.setBackgroundResource(0);
			ownbg.setBackgroundResource(0);
			mBlurButton.setBackgroundResource(0);
			meffects.setBackgroundResource(R.drawable.btnpressed);
			text.setBackgroundResource(0);
			nonebg.setBackgroundResource(0);
			folder.setBackgroundResource(0);
			duplicate.setBackgroundResource(0);
			save.setBackgroundResource(0);
			setwal.setBackgroundResource(0);
			flip.setBackgroundResource(0);
			ptoolbar.setVisibility(View.GONE);
			mBlurBar.setVisibility(View.GONE);
			freeMemory();
			deleteCache(getApplicationContext());
			Const.tabsts = 0;
			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}
			

			// set image on linearlayout
			first.setDrawingCacheEnabled(true);
			// Copies the container's drawing cache before destroyDrawingCache releases it. The
			// copy becomes both bmp_view and finalbitmap for EffActivity.
			first.buildDrawingCache();
			Bitmap bitmap1 = first.getDrawingCache();
			Bitmap bm = Bitmap.createBitmap(bitmap1, 0, 0,
					bitmap1.getWidth(), bitmap1.getHeight());
			Const.bmp_view = bm;
			// setting image to send for effects
			Const.finalbitmap = Const.bmp_view;
			first.destroyDrawingCache();

			// Clears the incoming sticker so coming back here does not add it again.
			Const.stickerbmp = null;

			Intent intent = new Intent(this, EffActivity.class);
			startActivity(intent);
			Const.ef1 = 1;
			break;

		case R.id.action_item7:
			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}
			text.setBackgroundResource(0);
			nonebg.setBackgroundResource(0);
			folder.setBackgroundResource(0);
			homebtn.setBackgroundResource(0);
			duplicate.setBackgroundResource(0);
			save.setBackgroundResource(R.drawable.btnpressed);
			setwal.setBackgroundResource(0);
			flip.setBackgroundResource(0);

			ptoolbar.setVisibility(View.GONE);
			mBlurBar.setVisibility(View.GONE);
			mbgs.setBackgroundResource(0);
			mstickers.setBackgroundResource(0);
			ownbg.setBackgroundResource(0);
			mBlurButton.setBackgroundResource(0);
			meffects.setBackgroundResource(0);
			// Snapshots the container as in the effects case, saves it through imgsave, and
			// publishes it as Const.finalimg.
			first.setDrawingCacheEnabled(true);
			first.buildDrawingCache();
			Bitmap bitmap2 = first.getDrawingCache();
			Bitmap bm1 = Bitmap.createBitmap(bitmap2, 0, 0,
					bitmap2.getWidth(), bitmap2.getHeight());
			Const.bmp_view = bm1;
			Const.finalimg = Const.bmp_view;
			first.destroyDrawingCache();
			imgsave();
			// When an interstitial is ready, the share screen opens only after it closes, and a
			// new ad is requested then. Otherwise share opens at once.
			if (mInterstitialAd.isLoaded()) {

			 displayInterstitial();

			// The listener is attached right after show is requested, before the user can close
			// the ad, so onAdClosed still reaches it.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.i("Ads", "onAdLoaded");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.i("Ads", "onAdFailedToLoad");
				}

				@Override
				public void onAdOpened() {
					Log.i("Ads", "onAdOpened");
				}

				@Override
				public void onAdLeftApplication() {
					Log.i("Ads", "onAdLeftApplication");
				}

				@Override
				public void onAdClosed() {
				Intent intentsave = new Intent(ColorsView.this, share.class);

					startActivity(intentsave);

					loadIntAdd();

				}
			});
				
			}else{
				
				Intent intentsave = new Intent(ColorsView.this, share.class);

					startActivity(intentsave);
			}

			break;

		default:
			break;

		}
	}

	/**
	 * Re-enables the sticker button and routes item taps. A val of 5, 10, 15 and so on goes
	 * through stickeradspage; 0 and other values go straight to addStickerofline. Both paths end
	 * by placing pos as a sticker.
	 */
	private void offllinevent() {

		mstickers.setClickable(true);
		moffline_Gallery
				.setOnItemClickListener(new OfflineAdapt1.OnRecyclerViewItemClickListener() {
					@Override
					public void onItemClick(View v, int pos,int val) {

						Log.d("intvalue: " + pos,"stickerid: "+ val);
						
						if ((val % 5 == 0) && (val != 0)) {
							stickeradspage(pos);
						} else {
							addStickerofline(pos);

						}

					}
				});

	}

	/**
	 * Decodes the background, records it in Const.background_view for blur and flip, sets
	 * backgroundimg to 1, and resets blur to 0. mBgName_online must exist, because the dialog is
	 * cancelled at the end.
	 */
	private void addBgItem(int bgcolor) {
		deleteCache(context);
		Const.background_view = BitmapFactory.decodeResource(getResources(),
				(bgcolor));
		backgroundimg = 1;
		mBackgroundImage.setImageBitmap(Const.background_view);
		seekbarlayout.setVisibility(View.VISIBLE);
		mStickerOpacityBar.setVisibility(View.INVISIBLE);
		mPhotoOpacityBar.setVisibility(View.INVISIBLE);
		blur.setProgress(0);
		mBgName_online.cancel();
	}

	/**
	 * Adds a drawable sticker over the photo, makes it current, shows the sticker opacity bar and
	 * resets it, then closes the sticker dialog.
	 */
	private void addStickerofline(int k1) {
		deleteCache(getApplicationContext());

		final StickerView sticker = new StickerView(ColorsView.this);
		sticker.setOnTouchListener(null);
		// pos from the adapter is handed to setImageResource, so it must be a drawable resource
		// id.
		sticker.setImageResource(k1);
		mStickerLock.setVisibility(View.VISIBLE);

		Log.d("mViews: " + mViews, "mViews: " + mViews);
		// Deleting removes the sticker from mViews and vg and hides the photo lock and the sticker
		// bar.
		sticker.setOperationListener(new StickerView.OperationListener() {

			@Override
			public void onDeleteClick() {
				mViews.remove(sticker);
				vg.removeView(sticker);
				mPhotoLock.setVisibility(View.GONE);
				mStickerOpacityBar.setVisibility(View.GONE);

			}

			@Override
			public void onEdit(StickerView sticker) {
				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}

				mCurrentView.setInEdit(false);
				mCurrentView = sticker;
				mCurrentView.setInEdit(true);

			}

			@Override
			public void onTop(StickerView sticker) {
				// Moves the sticker to the end of mViews. [A, B, C] with onTop(A) becomes [B, C,
				// A]; a sticker already last returns early.
				int position = mViews.indexOf(sticker);
				if (position == mViews.size() - 1) {
					return;
				}
				View sticker2 = mViews.remove(position);
				mViews.add(mViews.size(), sticker2);

				seekbarlayout.setVisibility(View.VISIBLE);

				mStickerOpacityBar.setVisibility(View.VISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);

				mPhotoLock.setVisibility(View.VISIBLE);
			}
		});

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		vg.addView(sticker, layoutParams);
		mViews.add(sticker);

		// when add newlayout show hide all picture images options && unlock images
		// from drag on photos
		seekbarlayout.setVisibility(View.VISIBLE);

		// Adding a sticker shows the sticker opacity bar and hides the photo opacity bar.
		mStickerOpacityBar.setVisibility(View.VISIBLE);
		mPhotoOpacityBar.setVisibility(View.INVISIBLE);

		mPhotoLock.setVisibility(View.VISIBLE);

		setCurrentEdit(sticker);

		// Putting the bar back at 0 fires the opacity listener on the new current sticker when the
		// bar was elsewhere, which makes it opaque.
		barOpacity.setProgress(0);

		// mStickerDialog must be open, because offlinegallery creates it before any item can be
		// tapped.
		mStickerDialog.cancel();
	}

	/**
	 * Sets the wallpaper from first's drawing cache, sized to that snapshot. The success toast
	 * appears only when setBitmap returns without an IOException; after one, the cache is turned
	 * off too and a failure toast shows.
	 */
	private void imgsetwall() {

		if (setwall != null) {
			setwall = null;
		}

		first.setDrawingCacheEnabled(true);
		setwall = first.getDrawingCache();

		if (mWallpaperManager != null) {
			mWallpaperManager = null;
		}
		mWallpaperManager = WallpaperManager.getInstance(context);
		mWallpaperManager.setWallpaperOffsetSteps(1, 1);
		mWallpaperManager.suggestDesiredDimensions(setwall.getWidth(), setwall.getHeight());
		try {
			mWallpaperManager.setBitmap(setwall);
			first.setDrawingCacheEnabled(false);
			Toast.makeText(context, "Setwall Done",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			first.setDrawingCacheEnabled(false);
			Toast.makeText(context, "Setwall Failed",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * set image bitmap
	 * adding stickers to screen...
	 */
	public void addStickerbitmsp(Bitmap bitmap) {
		
		// Same flow as addStickerofline, but from a bitmap, without closing a dialog, and with
		// photosticker set to 0 (addmyphotoSticker sets 1).
		photosticker = 0;
		final StickerView sticker = new StickerView(ColorsView.this);
		sticker.setOnTouchListener(null);
		sticker.setBitmap(bitmap);

		Log.d("mViews: " + mViews, "mViews: " + mViews);

		sticker.setOperationListener(new StickerView.OperationListener() {
			@Override
			public void onDeleteClick() {
				mViews.remove(sticker);
				vg.removeView(sticker);
				mPhotoLock.setVisibility(View.GONE);
				mStickerOpacityBar.setVisibility(View.GONE);
			}

			@Override
			public void onEdit(StickerView sticker) {
				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}

				mCurrentView.setInEdit(false);
				mCurrentView = sticker;
				mCurrentView.setInEdit(true);

			}

			@Override
			public void onTop(StickerView sticker) {
				int position = mViews.indexOf(sticker);
				if (position == mViews.size() - 1) {
					return;
				}
				View sticker2 = mViews.remove(position);
				mViews.add(mViews.size(), sticker2);
				
				seekbarlayout.setVisibility(View.VISIBLE);
				
				mStickerOpacityBar.setVisibility(View.VISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);
				
				mPhotoLock.setVisibility(View.VISIBLE);

			}
		});

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		vg.addView(sticker, layoutParams);
		mViews.add(sticker);

		setCurrentEdit(sticker);

		seekbarlayout.setVisibility(View.VISIBLE);
		
		mStickerOpacityBar.setVisibility(View.VISIBLE);
		mPhotoOpacityBar.setVisibility(View.INVISIBLE);
		
		mPhotoLock.setVisibility(View.VISIBLE);	
		// Bar reset as in addStickerofline.
		barOpacity.setProgress(0);

	}

	/**
	 * Builds a full-screen transparent dialog with two grids. Only the offline grid is shown, fed
	 * with the given items and the shared native-ad list that loadNativeAd keeps appending to.
	 */
	private void offlinegallery(List<Object> mRecyclerViewItems12) {
		// Dialog on click listener
		mStickerDialog = new Dialog(ColorsView.this, R.style.dialog_style);
		mStickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		mStickerDialog.setContentView(R.layout.recycle);
		mStickerDialog.getWindow().setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mStickerDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mStickerDialog.setCancelable(true);
		mStickerDialog.setCanceledOnTouchOutside(true);
		mStickerDialog.show();

		
		TextView txtTitle = (TextView) mStickerDialog
				.findViewById(R.id.txtTitle);
		LinearLayout imgBack = (LinearLayout) mStickerDialog
				.findViewById(R.id.imgBack);

		txtTitle.setText("Stickers");
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mstickers.setClickable(true);
				mStickerDialog.cancel();
			}
		});

		m_Recycler1 = (RecyclerView) mStickerDialog.findViewById(R.id.recycler_view);
		online_Recyclest = (RecyclerView) mStickerDialog.findViewById(R.id.recycler_view1);
		
		m_Recycler1.setVisibility(View.VISIBLE);
		online_Recyclest.setVisibility(View.INVISIBLE);

		// The adapter receives mNativeAds2 itself, so notifyDataSetChanged in loadNativeAd can
		// show ads that arrive later.
		moffline_Gallery = new OfflineAdapt1(ColorsView.this,
				mRecyclerViewItems12, mNativeAds2);

		// create an instance of the StaggeredGridLayoutManager with
		// the number of grid columns and vertical orientation
		StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);

		// Two vertical columns.
		m_Recycler1.setLayoutManager(mLayoutManager);

		m_Recycler1.setAdapter(moffline_Gallery);

		// Click routing is attached after the adapter exists, since offllinevent sets its listener
		// on moffline_Gallery.
		offllinevent();

		mStickerDialog.show();

	}

	/**
	 * Empties the app cache directory; deleteDir also removes the directory itself. Any exception,
	 * such as list returning null for an unreadable directory, is swallowed.
	 */
	public void deleteCache(Context context) {
		try {
			File dir = context.getCacheDir();
			deleteDir(dir);
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes depth first and returns false at the first child that fails, leaving later siblings
	 * in place. An empty directory is deleted directly. A null or nonexistent path returns false.
	 */
	public boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if (dir != null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	/**
	 * Appends one item per entry of mBackgrounds. A second call would add every background again.
	 */
	private void ownImages() {
		for (int k = 0; k < mBackgrounds.length; k++) {

			String image = bgname[k];
			int h = mBackgrounds[k];
			int k1 = mBackgroundNumbers[k];

			Log.d("contdada " + k, "k:asasas " + h);
			ownmenu = new ownitem(k1, image, h, h);
			mRecyclerViewOwn.add(ownmenu);

		}
	}

	/**
	 * Sets up the background grid in two vertical columns over mRecyclerViewOwn, which the getter
	 * returns unchanged, with the shared native-ad list. Fixed size and no item animator keep
	 * updates from animating.
	 */
	private void loadOwn() {
		// initialize the items list
		mRecyclerViewOwn = getRecyclerViewOwnitems();

		StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);

		m_Recyclerown.setLayoutManager(mLayoutManager);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		m_Recyclerown.setHasFixedSize(true);
		m_Recyclerown.setItemAnimator(null);
		ownbgadapter = new OnlineOwnBg(this, mRecyclerViewOwn, mNativeAds2);
		m_Recyclerown.setAdapter(ownbgadapter);

		if (mRecyclerViewOwn != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				m_Recyclerown.setBackground(null);
			}
		}
	}

	/**
	 * Opens the backgrounds dialog, records Const.bgonline and Const.bgsre as 1, and wires taps.
	 * loadOwn has to run before ownbglistclick, because the listener is set on the adapter that
	 * loadOwn creates.
	 */
	private void bgCatOwnimgs(List<Object> mRecyclerViewOwn2) {
		
		mBgName_online = new Dialog(ColorsView.this,  R.style.dialog_style);
		mBgName_online.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mBgName_online.setContentView(R.layout.bgnameonlin);
		mBgName_online.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mBgName_online.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		mBgName_online.setCancelable(true);
		 mBgName_online.setCanceledOnTouchOutside(true);
		 mBgName_online.show();
		 bgcolor = (LinearLayout) mBgName_online.findViewById(R.id.bgcolor);
		 Const.bgonline = 1;
		 m_Recyclerown = (RecyclerView) mBgName_online.findViewById(R.id.recycler_view);

                txtTitle = (TextView) mBgName_online.findViewById(R.id.txtTitle);


		txtTitle.setText("Backgrounds");
		LinearLayout imgBack = (LinearLayout) mBgName_online.findViewById(R.id.imgBack);		
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mbgs.setClickable(true);
				mBgName_online.dismiss();
			}
		});

		
		loadOwn();
		Const.bgsre = 1;
		m_Recyclerown.setVisibility(View.VISIBLE);
	
		ownbglistclick();
		mBgName_online.show();
	}

	/**
	 * Applies the background through addBgItem after setting up a dialog view.
	 */
	private void adspage(final int bgcolor) {
		final Dialog dialog = new Dialog(ColorsView.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.adsloadpage);
		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		 textView.setText("Do you want to save this file?");
		 textView.setGravity(Gravity.CENTER);
		FrameLayout advi = (FrameLayout) dialog.findViewById(R.id.advi);

		advi.setVisibility(View.GONE);
		
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.setCanceledOnTouchOutside(false);

		addBgItem(bgcolor);

	}

	/**
	 * Places the sticker through addStickerofline after setting up a dialog view, as the direct
	 * path does.
	 */
	private void stickeradspage(int pos) {
		final Dialog dialog = new Dialog(ColorsView.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.adsloadpage);
		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		 textView.setText("Do you want to save this file?");
		 textView.setGravity(Gravity.CENTER);
		FrameLayout advi = (FrameLayout) dialog.findViewById(R.id.advi);

		advi.setVisibility(View.GONE);

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
	
		dialog.setCanceledOnTouchOutside(false);

		addStickerofline(pos);
	
	}
	
	
	/**
	 * Makes the backgrounds button clickable again and installs the tap routing on ownbgadapter.
	 */
	private void ownbglistclick() {

		mbgs.setClickable(true);
		ownbgadapter
				.setOnItemClickListener(new OnlineOwnBg.OnRecyclerViewItemClickListener() {
					@Override
					public void onItemClick(View v, int pos, int anInt) {
						Log.d("Sticker catagiry: " + pos,
								"Stickeratagiry:" + anInt);
						// pos carries the drawable id of the tapped background, which is why it is
						// compared with mBackgrounds entries and passed to addBgItem to decode. Only
						// b5, b8, b12 and b16 go through the interstitial first; every other
						// background is applied at once.
						if ((pos != mBackgrounds[4]) &&(pos != mBackgrounds[7])&&(pos != mBackgrounds[11])
								&&(pos != mBackgrounds[15])) {
							addBgItem(pos);

						} else {
							// For the four gated backgrounds, a loaded interstitial is shown first
							// and the background is applied when it closes. If none is loaded,
							// displayInterstitial is not called and the background is applied at
							// once.
							if (mInterstitialAd.isLoaded()) {

								 displayInterstitial();

								mInterstitialAd.setAdListener(new AdListener() {
									@Override
									public void onAdLoaded() {
										Log.i("Ads", "onAdLoaded");
									}

									@Override
									public void onAdFailedToLoad(int errorCode) {
										Log.i("Ads", "onAdFailedToLoad");
									}

									@Override
									public void onAdOpened() {
										Log.i("Ads", "onAdOpened");
									}

									@Override
									public void onAdLeftApplication() {
										Log.i("Ads", "onAdLeftApplication");
									}

									@Override
									public void onAdClosed() {

										// Applies the background, then requests the next
										// interstitial.
										adspage(pos);
										loadIntAdd();

									}
								});
								
							}else {
								adspage(pos);

							}

						}

					}
				});

	}

	/**
	 * Spreads the native ads evenly through menuItems04 and does nothing when no ad has loaded, which
	 * also keeps the division below from dividing by zero. With 20 items and 4 ads the offset is
	 * 6, and ads go in at 0, 6, 12 and 18 of the growing list, leaving five items between ads.
	 */
	private void insertAdsInMenuItems04() {
		if (mNativeAds04.size() <= 0) {
			return;
		}

		int offset = (menuItems04.size() / mNativeAds04.size()) + 1;
		int index = 0;
		for (NativeAd ad : mNativeAds04) {
			menuItems04.add(index, ad);
			index = index + offset;
		}
	}

	/**
	 * Loads native ads one at a time by recursion: each success or failure starts attempt
	 * adLoadCount04 + 1. Starting from 0 this makes at most 10 requests and collects at most 10
	 * ads, then inserts them.
	 */
	private void loadNativeAd04(final int adLoadCount04) {
		if (adLoadCount04 >= NUMBER_OF_ADS04) {
			insertAdsInMenuItems04();
			return;
		}


		AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.nativeid))
				.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					@Override
					public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
						// Show the app install ad.
						mNativeAds04.add(ad);
						// The next load starts only from a callback, so requests never overlap.
						loadNativeAd04(adLoadCount04+1);


					}
				})
				.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd ad) {
						// Show the content ad.
						mNativeAds04.add(ad);
						loadNativeAd04(adLoadCount04+1);
					}
				})

				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
								+ " load another.");
						loadNativeAd04(adLoadCount04+1);
					}

				})
				.build();


		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Returns the list of menu items for the {@link RecyclerView}.
	 */
	public List<Object> getRecyclerViewItems() {
		return mRecyclerViewItems;
	}

	public List<Object> getRecyclerViewOwnitems() {
		return mRecyclerViewOwn;
	}

	/**
	 * Const.list and Const.stickerNumlist must be at least as long as Const.stickerlist,
	 * because they are read at the same index.
	 */
	private void loadsticker() {
		// initialize the items list
		for (int k = 0; k < Const.stickerlist.length; k++) {
			
			// An index past the end of either parallel Const array throws here.
			String image = Const.list[k];
			int h = Const.stickerlist[k];
			int k1 = Const.stickerNumlist[k];

			Log.d("contdada " + k, "k:asasas " + h);
			menuItem = new newitem(k1, image, h, h);
			mRecyclerViewItems.add(menuItem);

		}

	}

	/**
	 * Shows mRecyclerViewItems as one horizontal row in m_Recycler5.
	 */
	private void loadMenuoffstick() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			m_Recycler5.setBackground(null);

		}
		Log.d("movies2122: " + menuItems2.size(), "movies2212: " + menuItems2.size());

		StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(
				1, StaggeredGridLayoutManager.HORIZONTAL);

		m_Recycler5.setLayoutManager(mLayoutManager);
		m_Recycler5.setHasFixedSize(true);

		m_Recycleroff = new CatSticker_ofline(ColorsView.this, mRecyclerViewItems);
		m_Recycler5.setAdapter(m_Recycleroff);

	}

	public List<Object> getRecyclerViewItems4() {
		return menuItems04;
	}

	/**
	 * Shows menuItems04, with any inserted native ads, in two vertical columns. GAP_HANDLING_NONE
	 * keeps the layout manager from moving items between spans to fill gaps.
	 */
	private void loadMenu4() {

		// initialize the items list
		menuItems04 = getRecyclerViewItems4();
		Log.d("movies1122: " + menuItems04.size(),
				"movies04212: " + menuItems04.size());

		// create an instance of the StaggeredGridLayoutManager with
		// the number of grid columns and vertical orientation
		StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL);
		mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		// set our layout manager to RecyclerView
		online_Recyclest.setLayoutManager(mLayoutManager);
		online_Recyclest.setHasFixedSize(true);
		
		online_Recyclest.setItemAnimator(null);

		myPhotoAdapter4 = new Viewsticker(ColorsView.this, menuItems04);
		
		online_Recyclest.setAdapter(myPhotoAdapter4);

	}

	/**
	 * Adds a bitmap sticker and sets photosticker to 1. Deleting such a sticker removes it from
	 * mViews and vg but leaves the photo lock and the sticker bar as they are.
	 */
	public void addmyphotoSticker(Bitmap k1) {
		photosticker = 1;
		final StickerView sticker = new StickerView(ColorsView.this);
		sticker.setOnTouchListener(null);
		sticker.setBitmap(k1);

		Log.d("mViews: " + mViews, "mViews: " + mViews);

		sticker.setOperationListener(new StickerView.OperationListener() {
			@Override
			public void onDeleteClick() {
				mViews.remove(sticker);
				vg.removeView(sticker);

			}

			@Override
			public void onEdit(StickerView sticker) {
				if (tCurrentTextView != null) {
					tCurrentTextView.setInEdit(false);
					tCurrentTextView.setControlsVisibility(false);
				}

				mCurrentView.setInEdit(false);
				mCurrentView = sticker;
				mCurrentView.setInEdit(true);

			}

			@Override
			public void onTop(StickerView sticker) {
				int position = mViews.indexOf(sticker);
				if (position == mViews.size() - 1) {
					return;
				}
				View sticker2 = mViews.remove(position);
				mViews.add(mViews.size(), sticker2);

				seekbarlayout.setVisibility(View.VISIBLE);
				
				mStickerOpacityBar.setVisibility(View.VISIBLE);
				mPhotoOpacityBar.setVisibility(View.INVISIBLE);
				
				mPhotoLock.setVisibility(View.VISIBLE);


			}
		});

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		vg.addView(sticker, layoutParams);
		mViews.add(sticker);
		setCurrentEdit(sticker);

		 seekbarlayout.setVisibility(View.VISIBLE);

		mStickerOpacityBar.setVisibility(View.VISIBLE);
		mPhotoOpacityBar.setVisibility(View.INVISIBLE);

		mPhotoLock.setVisibility(View.VISIBLE);
		barOpacity.setProgress(0);
	}

	/**
	 * Sets Const.getpicsts and starts the capture intent under CAMERA_REQUEST.
	 */
	public void onCamera() {
		galleryphoto = false;
		Const.getpicsts = 1;
		startActivityForResult(getPickImageChooserIntent(), CAMERA_REQUEST);

	}

	public void onGallery() {
		galleryphoto = true;

		startActivityForResult(getPickImageChooserIntentgallery(),
				REQUEST_TAKE_PHOTO);

	}

	/**
	 * The camera writes to IMG_FOLDER/profile_img.jpg under public Pictures, so each capture
	 * replaces the last one. The URI is kept in imageUri for onActivityResult. Returns null when
	 * the folder neither exists nor can be created.
	 */
	public Intent getPickImageChooserIntent() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_FOLDER");
		 try {
		   if (folder.exists() || folder.mkdirs()) {
		   } else {
		   return null;
		   }
		   } catch (Exception e) {
		    e.printStackTrace();
		   }
		 Uri outputFileUri = Uri.fromFile(new File(folder
                 .getPath() + File.separator + "profile_img.jpg"));
		
		   imageUri = outputFileUri;
		   intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		   
			 return intent;

	}

	/**
	 * Returns a file URI in the external cache directory, or null when that directory is
	 * unavailable.
	 */
	private Uri getCaptureImageOutputUri() {

		Uri outputFileUri = null;
		// for image capture and gallery

		File mediaStorageDir = getExternalCacheDir();
		if (mediaStorageDir != null) {
			outputFileUri = Uri.fromFile(new File(mediaStorageDir.getPath(),
					" img.jpg"));
		}
		return outputFileUri;
	}

	/**
	 * Treats a null intent, an intent without data, or an ACTION_IMAGE_CAPTURE action as camera
	 * output and returns the cache-file URI. Otherwise it returns the picked item's URI.
	 */
	public Uri getPickImageResultUri(Intent data) {
		boolean isCamera = true;
		if (data != null && data.getData() != null) {
			String action = data.getAction();
			isCamera = action != null
					&& action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
		}
		return isCamera ? getCaptureImageOutputUri() : data.getData();
	}

	public Intent getPickImageChooserIntentgallery() {

		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		return intent;
	}

	/**
	 * Retries after a grant: request 1 opens the camera, request 2 the gallery. Any denial leaves
	 * nothing started.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == REQUEST_TAKE_PHOTO) {
			if (RuntimeUtil.verifyPermissions(this, grantResults)) {
				onCamera();
			}
		} else if (requestCode == 2) {
			if (RuntimeUtil.verifyPermissions(this, getWindow()
					.getDecorView(), grantResults)) {
				onGallery();
			}
		}

	}

	/**
	 * Both branches pass the picture to Crop through Const.imguri, imgsts and getpicsts instead of
	 * intent extras, then close dialog1 if it is open. A result other than RESULT_OK does nothing
	 * and leaves the dialog up.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
			System.out.println("Croping");
			Const.imguri = imageUri;
			Const.imgsts = 1;
			Const.getpicsts = 1;
			startActivity(new Intent(ColorsView.this, Crop.class));


			if(dialog) {
				dialog1.dismiss();
				dialog = false;
			}

		} else if (resultCode == Activity.RESULT_OK && getPickImageResultUri(data) != null) {

			// Any request code reaches this branch when the result is OK and a URI can be
			// resolved.
			Const.imguri = getPickImageResultUri(data);
			Const.imgsts = 1;
			Const.getpicsts = 1;
			startActivity(new Intent(ColorsView.this, Crop.class));


			if(dialog) {
				dialog1.dismiss();
				dialog = false;
			}

		}

	}

	/**
	 * Shows the ad when it is loaded; otherwise it starts a new load unless one is already
	 * running.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else if (!mInterstitialAd.isLoading()&&!mInterstitialAd.isLoaded()) {
			adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);

		}
	}

	/**
	 * Requests a fresh interstitial, used after one closes.
	 */
	private void loadIntAdd() {

		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		Log.d("appp load", "loading 1");

	}

	/**
	 * Records the bitmap as Const.background_view so flip and blur work from it, and shows it.
	 */
	private void showImage(Bitmap o) {
		
		BitmapDrawable d = new BitmapDrawable(getResources(), o);
		Const.background_view = o;
		mBackgroundImage.setImageDrawable(d);

	}

	/**
	 * Scales so the longer side equals maxSize and keeps the ratio, truncating the other side.
	 * 4000x3000 with maxSize 1000 gives ratio 1.333 and 1000x750. A square image takes the else
	 * branch and becomes maxSize by maxSize.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	/**
	 * Turns off edit mode and controls on both current selections before making this sticker
	 * current, so one item stays in edit.
	 */
	private void setCurrentEdit(StickerView stickerView) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		if (tCurrentTextView != null) {
			tCurrentTextView.setInEdit(false);
			tCurrentTextView.setControlsVisibility(false);
		}
		mCurrentView = stickerView;
		stickerView.setInEdit(true);
	}

	public Bitmap getBitmapFromURL(String src) {
		Picasso.with(this).load(src).into(new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				myBitmap = bitmap;
			}

			@Override
			public void onBitmapFailed(Drawable errorDrawable) {
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {
			}
		});
		return myBitmap;
	}

	/**
	 * Returns 0 when the platform has no status_bar_height dimension.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Sets the Const stop flags and finishes without the confirmation that onBackPressed1 shows.
	 */
	@Override
	public void onBackPressed() {

		Const.viewstop = true;
		Const.stop = true;
		
		finish();

	}

	/**
	 * Used by the home button. When imagesaved is true it finishes at once; otherwise the exit
	 * dialog asks first.
	 */
	public void onBackPressed1() {
		Const.viewstop = true;
		Const.stop = true;

		
		if (imagesaved) {
			Const.tabsts = 0;
			if (mCurrentView != null) {
				mCurrentView.setInEdit(false);
			}

			if (tCurrentTextView != null) {
				tCurrentTextView.setInEdit(false);
				tCurrentTextView.setControlsVisibility(false);
			}

			finish();
		} else {

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.exit2);
			TextView textView = (TextView) dialog.findViewById(R.id.textView);
			 textView.setText("Are you sure ?");
			 textView.setGravity(Gravity.CENTER);
			FrameLayout smadds = (FrameLayout) dialog.findViewById(R.id.advi);
			smadds.setVisibility(View.GONE);

			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(android.graphics.Color.TRANSPARENT));

			// The ad frame inside the dialog is shown only while a network is connected.
			if(isConnectingToInternet(this)) {
				smadds.setVisibility(View.VISIBLE);
			} else {
				smadds.setVisibility(View.GONE);
			}

			Button button1 = (Button) dialog.findViewById(R.id.button1);
			Button button2 = (Button) dialog.findViewById(R.id.button2);
			// Confirming clears imagesaved, ends editing, and finishes. The other button just
			// closes the dialog.
			button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					
					Const.tabsts = 0;
					imagesaved = false;
					dialog.cancel();
					if (mCurrentView != null) {
						mCurrentView.setInEdit(false);
					}

					if (tCurrentTextView != null) {
						tCurrentTextView.setInEdit(false);
						tCurrentTextView.setControlsVisibility(false);
					}

					finish();
				}
			});
			button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					dialog.cancel();
				}
			});
			dialog.show();
		}
	}

	/**
	 * Returns a new bitmap in the source's config; the source is only read. Passes run at radius,
	 * radius/2, and so on down to 1, so radius 10 runs 10, 5, 2, 1, and radius 0 or less runs none
	 * and returns a plain copy.
	 */
	public Bitmap fastblur(Bitmap sentBitmap, int radius) {
		int w = sentBitmap.getWidth();
		int h = sentBitmap.getHeight();
		// One int per pixel. Averages are written back into this same array, so pixels later in
		// the scan read neighbours that were already averaged in the pass.
		int[] pix = new int[w * h];
		sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);

		// each pass sets a pixel to the average of its eight neighbours at the
		// given distance, then the distance is halved for the next pass
		for (; radius >= 1; radius /= 2) {
			// Pixels closer than radius to an edge are skipped in that pass. The last pass has
			// radius 1, so the outermost one-pixel border keeps its original pixels.
			for (int y = radius; y < h - radius; y++) {
				for (int x = radius; x < w - radius; x++) {
					int top = (y - radius) * w + x;
					int topLeft = pix[top - radius];
					int topRight = pix[top + radius];
					int topMid = pix[top];
					int bottom = (y + radius) * w + x;
					int bottomLeft = pix[bottom - radius];
					int bottomRight = pix[bottom + radius];
					int bottomMid = pix[bottom];
					int center = y * w + x;
					int left = pix[center - radius];
					int right = pix[center + radius];

					// Sums each channel over the eight neighbours and divides by 8 with a shift;
					// the mask keeps the result in its channel. Four neighbours at 255 and four at
					// 0 give 1020 >> 3 = 127.
					int red = ((topLeft & 0xff0000) + (topRight & 0xff0000) + (topMid & 0xff0000)
							+ (bottomLeft & 0xff0000) + (bottomRight & 0xff0000) + (bottomMid & 0xff0000)
							+ (left & 0xff0000) + (right & 0xff0000)) >> 3 & 0xff0000;
					int green = ((topLeft & 0xff00) + (topRight & 0xff00) + (topMid & 0xff00)
							+ (bottomLeft & 0xff00) + (bottomRight & 0xff00) + (bottomMid & 0xff00)
							+ (left & 0xff00) + (right & 0xff00)) >> 3 & 0xff00;
					int blue = ((topLeft & 0xff) + (topRight & 0xff) + (topMid & 0xff)
							+ (bottomLeft & 0xff) + (bottomRight & 0xff) + (bottomMid & 0xff)
							+ (left & 0xff) + (right & 0xff)) >> 3 & 0xff;

					// Alpha is forced to fully opaque for every averaged pixel.
					pix[center] = 0xff000000 | red | green | blue;
				}
			}
		}

		Bitmap bitmap = Bitmap.createBitmap(w, h, sentBitmap.getConfig());
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Shows a new input dialog and, 100 ms later, adds a StickerTextView tied to it in vgtext and
	 * makes it current. The delay lets the dialog be shown before the sticker is created.
	 */
	private void addTextSticker() {
		System.out.println("textview sticker");
		// A local dialog, separate from the mBubbleInputDialog field and its callback.
		final BubbleInputDialog mBubbleInputDialog = new BubbleInputDialog(this);
		mBubbleInputDialog.show();

		// add the text sticker shortly after the input dialog is shown
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Editing this sticker hands selection to it; tCurrentTextView is expected to be
				// non-null by then.
				final StickerViewText tv_sticker = new StickerTextView(ColorsView.this);
				tv_sticker.setControlsVisibility(false);
				tv_sticker.setOperationListener(new StickerViewText.OperationListener() {
					@Override
					public void onEdit(StickerViewText stickerText) {
						if (mCurrentView != null) {
							mCurrentView.setInEdit(false);
						}
						tCurrentTextView.setInEdit(false);
						tCurrentTextView.setControlsVisibility(false);
						tCurrentTextView = tv_sticker;
						tCurrentTextView.setInEdit(true);
						tCurrentTextView.setControlsVisibility(true);
					}

					@Override
					public void onClick(StickerViewText stickerText) {
					}

					@Override
					public void onDeleteClick() {
					}

					@Override
					public void onTop(StickerViewText stickerText) {
					}
				});

				// The dialog is told which sticker it edits before its completion callback is set.
				mBubbleInputDialog.setBubbleTextView(tv_sticker);
				mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
					@Override
					public void onComplete(View v, String inputContent) {
						tv_sticker.setControlsVisibility(true);
						// Empty input removes the new sticker from its parent.
						if (BubbleInputDialog.getText().equals("")) {
							((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
						}
						// Otherwise a taxtval of 112 (cancel) removes it and resets the flag to 0.
						else if (Const.taxtval == 112) {
							((ViewGroup) tv_sticker.getParent()).removeView(tv_sticker);
							Const.taxtval = 0;
						} else {
							((StickerTextView) v).setText(inputContent);
						}

						// Text, colour, font, shader and shadow are then read from
						// BubbleInputDialog's static getters and applied to the sticker.
						StickerTextView textSticker = (StickerTextView) v;
						textSticker.setText(inputContent);

						int shadowColor = BubbleInputDialog.getscolor();
						int shadowX = BubbleInputDialog.getsx();
						int shadowY = BubbleInputDialog.getsy();
						int shadowRadius = BubbleInputDialog.getsr();
						int textColor = BubbleInputDialog.getTextColor();
						Typeface textfont = BubbleInputDialog.getTextfont();
						BubbleInputDialog.getTextSize();
						BubbleInputDialog.getsbitmap();
						BubbleInputDialog.getScolor1();
						BubbleInputDialog.getScolor2();
						Shader textShader = BubbleInputDialog.getTextShader();

						textSticker.setColor(textColor);
						textSticker.setFontFace(textfont);
						textSticker.setShader(textShader);
						textSticker.setShadow(shadowColor, shadowX, shadowY, shadowRadius);
					}
				});

				// The sticker goes into vgtext, not into vg where the image stickers live.
				vgtext.addView(tv_sticker);
				setCurrentEdit(tv_sticker);
			}
		}, 100);
	}

	/**
	 * Like the StickerView overload, but also shows the new text sticker's controls.
	 */
	private void setCurrentEdit(StickerViewText stickerText) {
		if (mCurrentView != null) {
			mCurrentView.setInEdit(false);
		}
		if (tCurrentTextView != null) {
			tCurrentTextView.setInEdit(false);
			tCurrentTextView.setControlsVisibility(false);
		}
		tCurrentTextView = stickerText;
		stickerText.setInEdit(true);
		tCurrentTextView.setControlsVisibility(true);
	}

	/**
	 * Saves the container snapshot as a full-quality JPEG named by the time to the second, so two
	 * saves in the same second share a name. Returns the file path only on the pre-Q branch; the
	 * MediaStore branch ends at the final return null.
	 */
	public String imgsave() {
		first.setDrawingCacheEnabled(true);
		// On Android 10 and later the image is inserted through MediaStore under DCIM and the
		// photodir folder, with no direct file path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			first.setDrawingCacheEnabled(true);
			mSavedBitmap = first.getDrawingCache();
			ContentResolver resolver = getContentResolver();
			ContentValues contentValues = new ContentValues();
			contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_"
					+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
			contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
					Environment.DIRECTORY_DCIM + File.separator + AppUtility.photodir);
			// insert creates the MediaStore row, and openOutputStream writes the image bytes into
			// it.
			Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			try {
				OutputStream fos = resolver.openOutputStream(imageUri);
				mSavedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				first.setDrawingCacheEnabled(false);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Before Android 10 the file goes into the photodir folder at the external storage
			// root, created if missing. If the folder cannot be made, the method logs and returns
			// null.
			String root = Environment.getExternalStorageDirectory().getAbsolutePath();
			File mediaStorageDir = new File(root, AppUtility.photodir);
			if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
				File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_"
						+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
				Log.e("PATH", mediaFile.getAbsolutePath());
				first.setDrawingCacheEnabled(true);
				mSavedBitmap = first.getDrawingCache();
				try {
					FileOutputStream fos = new FileOutputStream(mediaFile);
					mSavedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					first.setDrawingCacheEnabled(false);
					fos.flush();
					fos.close();
				} catch (FileNotFoundException e) {
					Log.e("GREC", e.getMessage(), e);
				} catch (IOException e) {
					Log.e("GREC", e.getMessage(), e);
				}

				// make the saved image visible in the gallery
				MediaScannerConnection.scanFile(this, new String[] { mediaFile.getAbsolutePath() }, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							@Override
							public void onScanCompleted(String path, Uri uri) {
								Log.i("ExternalStorage", "Scanned " + path + ":");
								Log.i("ExternalStorage", "-> uri=" + uri);
							}
						});
				// The path is returned right after the scan is requested, before the scan
				// completes.
				return mediaFile.getAbsolutePath();
			}
		}
		Log.d("MyCameraApp", "failed to create directory");
		return null;
	}

	/**
	 * Only landscape is handled: the focus becomes half of getHeight and getWidth divided by 2.4.
	 * With getHeight 1080 and getWidth 1920 that is (540, 800). Portrait changes keep the current
	 * focus.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			Display display = getWindowManager().getDefaultDisplay();
			mFocusX = display.getHeight() / 2.f;
			mFocusY = display.getWidth() / 2.4f;
			Log.d("mFocusX:Landscape: " + mFocusX, "mFocusX: Landscape "	+ mFocusY);

		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Clearing the bundle after super means no view or fragment state is restored if the
		// activity is recreated.
		outState.clear();
	}

	/**
	 * Requests finalization and garbage collection. These are hints the runtime may act on later
	 * or not at all.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * A single native-ad request. Each ad delivered is appended to the static mNativeAds2, shared
	 * by every instance of this screen, and the adapter chosen by Const.Sticker_bg_value is
	 * refreshed. A failure is only logged.
	 */
	private void loadNativeAd() {
		adLoader2 = new AdLoader.Builder(this, getString(R.string.nativeid))
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
						Log.d("MainActivity00", "add10000000: " + mNativeAds2.size());
						mNativeAds2.add(unifiedNativeAd);
						if (Const.Sticker_bg_value == 1) {
							if (moffline_Gallery != null) {
								moffline_Gallery.notifyDataSetChanged();
							}
						} else if (Const.Sticker_bg_value == 2) {
							if (ownbgadapter != null) {
								ownbgadapter.notifyDataSetChanged();
							}
						}
						if (!adLoader2.isLoading()) {
							Log.d("loaded", "loaded1111: " + mNativeAds2.size());
						}
					}
				}).withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						Log.d("MainActivity", "add1error load another.");
						adLoader2.isLoading();
					}
				}).build();

		adLoader2.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Does not consume touches; the view-specific listeners above handle them.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Adds the shove delta to mAlpha and clamps it. 250 plus a delta of 10 gives 255.
	 */
	private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
		@Override
		public boolean onShove(ShoveGestureDetector detector) {
			mAlpha += detector.getShovePixelsDelta();
			if (mAlpha > 255) {
				mAlpha = 255;
			} else if (mAlpha < 0) {
				mAlpha = 0;
			}
			return true;
		}
	}

	/**
	 * Moves the focus point by the finger movement; the next matrix rebuild centres the image
	 * there.
	 */
	private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
		@Override
		public boolean onMove(MoveGestureDetector detector) {
			PointF d = detector.getFocusDelta();
			mFocusX += d.x;
			mFocusY += d.y;
			return true;
		}
	}

	/**
	 * Subtracts the detector's delta, so the stored angle turns opposite to the sign the detector
	 * reports.
	 */
	private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
		@Override
		public boolean onRotate(RotateGestureDetector detector) {
			mRotationDegrees -= detector.getRotationDegreesDelta();
			return true;
		}
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// A total of 8 times a step of 1.5 gives 12, which the clamp brings down to 10.
			mScaleFactor *= detector.getScaleFactor();
			// keep the scale between 0.1 and 10
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
			return true;
		}
	}

	/**
	 * Reports true only for an active Wi-Fi or mobile network; other network types and no active
	 * network give false.
	 */
	public static class InternetConnection {

		/**
		 * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
		 */
		public  static boolean checkConnection(Context context) {
			final ConnectivityManager conMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

			if (activeNetwork != null) { // connected to the internet
				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
					// connected to wifi
					return true;
				} else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
					// connected to the mobile provider's data plan
					return true;
				}
			} else {
				return false;
			}
			return false;
		}
	}

	/**
	 * Column count for grids: screen width in dp divided by 100, truncated. 1080 px at density
	 * 2.625 is about 411 dp, which gives 4 columns.
	 */
	public static class Utility {
		public static int calculateNoOfColumns(Context context) {
			DisplayMetrics displayMetrics = context.getResources()
					.getDisplayMetrics();
			float screenWidthDp = displayMetrics.widthPixels
					/ displayMetrics.density;
			int noOfColumns = (int) (screenWidthDp / 100);
			return noOfColumns;
		}

	}

}
