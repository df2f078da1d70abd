/*
 * A compound tab that inflates an icon-and-label layout into this LinearLayout and fills it from
 * tabView attributes. Text color defaults to white, text to empty and size to 14sp, and the
 * drawable is required, with the attribute constructor throwing if it is absent. The setters use
 * views that only that constructor inflates.
 */
package com.calrarel.guest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrarel.guest.R;

public class TabView extends LinearLayout {

    private ImageView imageView;
    private int textColor;
    private CharSequence text;
    private float textSize;
    private Drawable drawable;

    private TextView textView;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.tabView);
        textColor = typedArray.getColor(R.styleable.tabView_textColor, Color.parseColor("#ffffff"));
        text = typedArray.getText(R.styleable.tabView_text);
        if (text == null) {
            text = "";
        }
        // getDimension returns pixels, so the fallback of 14sp is converted to pixels as well.
        textSize = typedArray.getDimension(R.styleable.tabView_textSize,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));
        // This local shadows the field and is copied into it only after the null check.
        Drawable drawable = typedArray.getDrawable(R.styleable.tabView_drawable);
        if (drawable == null) {
            throw new RuntimeException("图像资源为空");
        }
        this.drawable = drawable;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to the tab.
        inflater.inflate(R.layout.tabview_coustom,this);
        imageView = (ImageView)findViewById(R.id.img);
        imageView.setImageDrawable(this.drawable);
        textView = (TextView)findViewById(R.id.tv_info);
        textView.setText(text);
        // text cannot be null after the default above, so an empty label is hidden. A later
        // setText does not make it visible again.
        if (text.equals("") || text == null) {
            textView.setVisibility(GONE);
        }
        textView.setTextColor(textColor);
        // The size is applied as pixels because textSize already holds pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        typedArray.recycle();
    }

    /**
     * Only the image is changed; the drawable field keeps the value read from the attributes.
     */
    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setText(CharSequence text) {
        this.text = text;
        textView.setText(text);
        invalidate();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Like TextView.setTextSize(float), size is in scaled points.
     */
    public void setTextSize(float size) {
        // After this call the field holds scaled points, while the constructor stored pixels.
        textSize = size;
        textView.setTextSize(size);
    }

}
