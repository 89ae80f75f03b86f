/*
 * Lets an image view be dragged by the finger along one axis, up-down or left-right, chosen by the
 * typeMove XML attribute. loadAttributes reads the two axis codes from integer resources, defaults
 * typeMove to the up-down code and installs the view as its own touch listener. onTouch records
 * the grab point on press and, while touching is 1, adds each move's offset to the view's X or Y.
 */
package com.telvivo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.draromex.photoeditor.photocollage.R;

import common.util.Logger;

public class IconMoveImageView extends ImageView implements View.OnTouchListener{
    public int typeMove = -1;
    public int typeUpDown;
    public int typeLeftRight;

    public IconMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public IconMoveImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, @Nullable AttributeSet attrs){
        typeUpDown = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_UP_DOWN);
        typeLeftRight = context.getResources().getInteger(R.integer.TYPE_ICON_MOVE_LEFT_RIGHT);
        Logger.log("IconMove", "TYPE_ICON_MOVE_UP_DOWN = " + typeUpDown);
        Logger.log("IconMove", "TYPE_ICON_MOVE_LEFT_RIGHT = " + typeLeftRight);


        setOnTouchListener(this);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.IconMoveImageView);
            // A missing attribute leaves the view moving up and down; a value matching neither
            // code makes onTouch move nothing.
            typeMove = a.getInteger(
                    R.styleable.IconMoveImageView_typeMove, typeUpDown);
            Logger.log("IconMove", "typeMove = " + typeMove);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
    public int getTypeMove() {
        return typeMove;
    }

    public void setTypeMove(int typeMove) {
        this.typeMove = typeMove;
    }

    public PointF lastTouch = new PointF();
    public int touching = 0;

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if(touching == 1){
                    // a pointer was moved
                    float dx = e.getX() - lastTouch.x;
                    float dy = e.getY() - lastTouch.y;

                    if(typeMove == typeLeftRight){
                        view.setX(view.getX() + dx);
                    }
                    
                    // Both checks run, so if the two resource codes were equal the view would move
                    // on both axes.
                    if(typeMove == typeUpDown){
                        view.setY(view.getY() + dy);
                    }

                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(e.getX(), e.getY());
                touching = 1;
                break;// DOWN
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any pointer stops movement until the next ACTION_DOWN sets a new grab
                // point.
                touching = 0;
                break;
        }

        return true;
    }
}
