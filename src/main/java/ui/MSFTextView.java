/*
 * A text view that, when built from XML, reads three custom attributes and draws fontText a second
 * time, with its own paint, over the normal text. initViews loads the attributes and gives that
 * paint the typeface FontCache returns for fontPathName. onDraw lets the platform draw first and
 * widens the view by 20 px once for gravity 0 or 1. It then draws fontText from the left edge,
 * with its baseline at the view's bottom.
 */
package ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivibex.core.R;

import utils.FontCache;

public class MSFTextView extends TextView {

    String fontText=null;
    String fontPathName=null;
    int mFontGravity=0;
    Paint mfontPaint=null;
    /**
     * Never reset, so a view instance grows by 20 px at most once.
     */
    boolean isDrawn=false;
    /**
     * Skips initViews, so mfontPaint stays null and onDraw draws no extra text.
     */
    public MSFTextView(Context context) {
            super(context);

        }

        public MSFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViews(context,attrs);
        }

        public MSFTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViews(context,attrs);
        }
        private void initViews(Context context,AttributeSet attrs) {

            mfontPaint = new Paint();

            // Absent string attributes come back null, and fontGravity defaults to 1. recycle must
            // come after every read.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MSFTextView, 0, 0);
            fontText=a.getString(R.styleable.MSFTextView_fontText);
            fontPathName=a.getString(R.styleable.MSFTextView_fontPathName);
            mFontGravity=a.getInt(R.styleable.MSFTextView_fontGravity,1);
            a.recycle();


            mfontPaint.setTypeface(FontCache.getTypeface(fontPathName, (getContext())));

        }


        private void applyCustomFont(Context context) {

           setTypeface(FontCache.getTypeface(fontText, context));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int padding = 20;

            // Gravity 0 adds 20 px once. Gravity 1 adds 20 px to the current width once.
            // Other values leave the width alone.
            switch (mFontGravity){
                case 0 :{
                    // Widen only once
                    if(!isDrawn){
                        // setWidth fixes the width at the current width plus 20 px, so 200 becomes
                        // 220, and requests a new layout and draw. isDrawn stops that redraw from
                        // widening again.
                        setWidth(getWidth()+padding);
                        isDrawn=true;
                    }
                    break;
                }
                case 1 :{
                    //Center is by default

                    if(!isDrawn){
                        setWidth(getWidth()+padding);
                        isDrawn=true;
                    }
                    padding=getWidth();
                    break;

                }
                default:
                {
                    break;
                }
            }

            // Skipped when the attribute was absent or the one-argument constructor was used. Only
            // the typeface is set, so size and colour are the Paint defaults.
            if (fontText != null && mfontPaint != null) {
                canvas.drawText(fontText,0,getHeight(),mfontPaint);
            }

        }
}
