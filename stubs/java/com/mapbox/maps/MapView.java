// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.mapbox.maps.plugin.gestures.GesturesUtils;

/**
 * A view that shows only a sea-blue background. A tap is turned into the map coordinate under the
 * finger and handed to the gestures plugin's click listeners.
 */
public class MapView extends View {
    private static final int SEA_COLOR = Color.rgb(0xA8, 0xD8, 0xEA);

    private final MapboxMap mapboxMap;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tapping;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(SEA_COLOR);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mapboxMap = new MapboxMap(this);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    // Nothing renders, so the lifecycle calls have nothing to start, stop or free.

    public void onStart() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    GesturesUtils.getGestures(this).handleMapClick(
                            mapboxMap.coordinateForPixel(new ScreenCoordinate(event.getX(), event.getY())));
                }
                tapping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
