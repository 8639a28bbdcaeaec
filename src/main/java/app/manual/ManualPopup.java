/*
 * Shows an app's manual page in a draggable popup window. showManual takes a position in
 * ManualIndex.manualPages, picks a folder under /mnt/sdcard from the build user and the locale,
 * and loads that page into a WebView, or shows a localized message when the file is not there. A
 * close button dismisses the popup, and a toggle button shows or hides a full-size text layer.
 * While that layer is shown, it takes touches and drags the popup around. The fields hold the
 * popup and views of the latest call, so each new call dismisses the previous popup and rebinds
 * them.
 */
package app.manual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

public class ManualPopup {
    public static ManualPopup instance = null;

    public PopupWindow popupWindow; 
    public TextView statusText;
    public ImageView toggleButton;
    public ImageView closeButton;
    public int manualIndex = -1; 
    public String packageName = "";
    public int screenWidth;
    public int screenHeight;
    /**
     * Mirrors whether statusText is visible. The toggle listener flips it, and showManual resets
     * it to false with each new layer.
     */
    public boolean expanded = false;
    /**
     * Set only when index is below manualPages.length and a language or country branch matches;
     * otherwise it keeps the text from an earlier call, or stays empty.
     */
    public String errorMessage = ""; // 错误信息

    /**
     * A page path is built only for 0 <= index < manualPages.length; any other index, or an
     * unmatched language on the "ideal" build, leaves filePath empty.
     */
    public final void showManual(final Context context, int index) {
        // Only one manual popup is kept on screen, because the fields below are overwritten with
        // the new popup's views.
        if (popupWindow != null) { popupWindow.dismiss(); }

        // 记录屏幕宽高
        WindowManager windowManager = (WindowManager) context.getSystemService("window"); 
        // Both sizes drive the layout, for example 1920x1080 gives 64-pixel buttons and a 1344x756
        // popup.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        // 0.背景
        RelativeLayout totalLayout = new RelativeLayout(context);
        totalLayout.setBackgroundResource(drawableId(context,"win_back2"));

        RelativeLayout showLayout = new RelativeLayout(context);
        showLayout.setPadding(15, 15, 75, 15);
        // A screen height of exactly 540 gets tighter spacing throughout: smaller right padding
        // here, a larger button ratio and a smaller toggle margin below.
        if( screenHeight ==540 ) { showLayout.setPadding(15, 15, 40, 15); } 
        totalLayout.addView(showLayout);

        // 1.退出图标：exit
        float buttonRatio = 0.06f; //! 屏幕比例
        closeButton = new ImageView(context); 
        closeButton.setImageResource( drawableId(context,"exit") );
        if( screenHeight ==540 ){ buttonRatio = 0.08f; }
        // Buttons are square and sized from the height: 1080 * 0.06 = 64.8, truncated to 64; 540 *
        // 0.08 = 43.2, truncated to 43.
        int button_size = (int) (screenHeight * buttonRatio);
        RelativeLayout.LayoutParams layoutParams_closeButton = new RelativeLayout.LayoutParams(button_size, button_size); 
        layoutParams_closeButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(layoutParams_closeButton);
        // The id lets the toggle button's BELOW rule refer to this view, so it must be set before
        // that rule is added.
        closeButton.setId(1);

        totalLayout.addView(closeButton);

        // 退出窗口
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // +/-按钮
        toggleButton = new ImageView(context);
        toggleButton.setImageResource( drawableId(context,"op_s") );
        RelativeLayout.LayoutParams layoutParams_toggleButton = new RelativeLayout.LayoutParams(button_size, button_size);
        toggleButton.setLayoutParams(layoutParams_toggleButton);
        layoutParams_toggleButton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams_toggleButton.addRule(RelativeLayout.BELOW, closeButton.getId());
        layoutParams_toggleButton.setMargins(0, 50, 0, 0);
        if( screenHeight ==540 ){ layoutParams_toggleButton.setMargins(0, 20, 0, 0); }
        totalLayout.addView(toggleButton); 
        
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                if (statusText != null) {
                    // The icon swaps between op_s and op_m so the button shows whether the drag
                    // layer is on.
                    if (!expanded) {
                        statusText.setVisibility(View.VISIBLE); 
                        toggleButton.setImageResource( drawableId(context,"op_m") );
                        expanded = true;
                    } else {
                        statusText.setVisibility(View.GONE); 
                        toggleButton.setImageResource( drawableId(context,"op_s") );
                        expanded = false;
                    }
                }
            }
        });
        
        // 2.内容
        WebView webView = new WebView(context);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewParams);

        // webView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGER);// 网页字体大小
        webSettings.setSupportZoom(true);  // 支持缩放(适配到当前屏幕)
        webSettings.setBuiltInZoomControls(true); // 设置是否出现缩放工具
        webSettings.setUseWideViewPort(true);  //扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);  // 禁用缓存
        webSettings.setBlockNetworkLoads(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);

        String filePath = "";
        //获取当前系统语言环境
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        System.out.println("language:" + language);
        String[] manualList = ManualIndex.manualPages;

        // The folder depends on the build and the locale, and the file name comes from
        // manualPages[index]; for example, index 1 with country CN gives
        // /mnt/sdcard/inshtml/ipdiscover/ipdiscover.html.
        if(index < manualList.length) {
            // When Build.USER equals "ideal", the language code picks one of seven folders (zh,
            // en, es, de, it, fr, pt); any other language builds no path.
            if(Build.USER.equals("ideal")){ //IDEAL版本，那么根据不同语言显示不同语言的说明书
                if(language.endsWith("zh")){// 中文
                    errorMessage = "当前说明书版本太低，请先将说明书升级到最新版本!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml/" + manualList[index];
                    }
                } else if(language.endsWith("en")){// 英文
                    errorMessage = "The current specification version is too low, please first upgrade to the latest version!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_en/" + manualList[index];
                    }
                } else if(language.endsWith("es")){// 西班牙
                    errorMessage = "La versión de la especificación actual es demasiado baja, por favor primero actualice a la última versión!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_es/" + manualList[index];
                    }
                } else if(language.endsWith("de")){// 德语
                    errorMessage = "Die aktuelle Spezifikationsversion ist zu niedrig, bitte zuerst auf die neueste Version upgraden!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_de/" + manualList[index];
                    }
                }else if(language.endsWith("it")){// 意大利
                    errorMessage = "La versione attuale della specifica è troppo bassa, per favore prima aggiorna alla versione più recente!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_it/" + manualList[index];
                    }
                }else if(language.endsWith("fr")){// 法语
                    errorMessage = "La version de spécification actuelle est trop basse, veuillez d'abord mettre à jour vers la dernière version!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_fr/" + manualList[index];
                    }
                }else if(language.endsWith("pt")){// 葡萄牙
                    errorMessage = "A versão atual da especificação é muito baixa, primeiro atualize para a versão mais recente!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_pt/" + manualList[index];
                    }
                }
            }else{
                // Other builds go by country instead: CN and TW get their own folders, and every
                // other country falls back to the English folder.
                if (locale.getCountry().equals("CN")){ //中文
                    errorMessage = "当前说明书版本太低，请先将说明书升级到最新版本!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml/" + manualList[index];
                    }
                }else if (locale.getCountry().equals("TW")){ //繁体中文
                    errorMessage = "當前說明書版本太低，請先將說明書升級到最新版本!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_tw/" + manualList[index];
                    }
                } else{
                    errorMessage = "The current specification version is too low, please first upgrade to the latest version!";
                    if (index >= 0) {
                        filePath = "/mnt/sdcard/inshtml_en/" + manualList[index];
                    }                    
                }
            }
        } 

        File file = new File(filePath);
        if (file.exists()) {
            webView.loadUrl("file://" + filePath);
            showLayout.addView(webView);
            
        } else {
            // Without the page, the stored localized message is shown in black 20sp text in place
            // of the WebView.
            TextView textViewfile = new TextView(context);
            textViewfile.setTextSize(20f);
            textViewfile.setTextColor(Color.BLACK);
            textViewfile.setText(errorMessage);
            
            showLayout.addView(textViewfile);
        }

        // 3.状态信息(拖动)
        statusText = new TextView(context); 
        RelativeLayout.LayoutParams layoutParams_StatusText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        statusText.setLayoutParams(layoutParams_StatusText);
        // The layer starts hidden, so the page view receives touches until the toggle shows it.
        statusText.setVisibility(View.GONE);
        // The new layer starts hidden, so the toggle's state starts collapsed with it.
        expanded = false;
                
        // It is added after the page view, so when visible it lies on top and gets touches first.
        showLayout.addView(statusText);
                
        //5. 显示窗口
        float screen_w_h_p = 0.7f; //宽高比例
        // The popup is 70% of the screen in each direction, and the true argument makes it
        // focusable at construction.
        popupWindow = new PopupWindow(totalLayout, (int) (screenWidth *  screen_w_h_p), (int) (screenHeight * screen_w_h_p), true);
        // A transparent window background leaves only totalLayout's own background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                
        popupWindow.setAnimationStyle(android.R.style.Animation);
        popupWindow.update();
        popupWindow.setFocusable(false);  
        popupWindow.setOutsideTouchable(false);       
        // With NO_GRAVITY the offsets are measured from the top-left of the screen.
        popupWindow.showAtLocation(totalLayout, Gravity.NO_GRAVITY, 0, 100);

        // 6.设置拖动事件监听器

        statusText.setOnTouchListener(new View.OnTouchListener() {
            public int downX;
            public int downY;
                    
            public int posX;
            public int posY;
         
            @Override 
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // This stores where the finger touched inside the layer, to be subtracted
                        // during moves.
                        downX = (int) motionEvent.getX();
                        downY = (int) motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The raw screen point minus the stored offset keeps the grabbed point
                        // under the finger. For example, a press at (200,50) and a finger at
                        // (700,400) moves the popup to (500,350).
                        posX = (int) motionEvent.getRawX() - downX;
                        posY = (int) motionEvent.getRawY() - downY;
                        // 更新popupWindow位置
                        popupWindow.update(posX, posY, -1, -1, true);
                        break;
                }
                // Consuming ACTION_DOWN as well is needed, or the later MOVE events would not be
                // delivered to this listener.
                return true;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consuming the long press stops the WebView from running its own long-press
                // handling.
                return true;
            }
        });

    }

    // Drawable id by name in the app package; 0 when there is none.
    public static int drawableId(Context context, String name) {
        // Resources.getIdentifier looks the name up among the app package's drawables.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
        
}
