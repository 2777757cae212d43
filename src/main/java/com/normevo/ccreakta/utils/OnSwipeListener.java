/*
 * Turns gestures into a single onSwipe callback. A fling is converted into an angle and then into
 * up, down, left or right; a confirmed single tap becomes single_click. Subclasses override
 * onSwipe, whose boolean result is returned as whether the gesture was handled.
 */
package com.normevo.ccreakta.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener{

    public boolean onSwipe(Direction direction){
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return super.onDown(event);
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        // When either motion event is null, no angle can be computed, so NOT_FOUND is reported
        // instead.
        return onSwipe(event1 != null && event2 != null
                ? getDirection(event1.getX(), event1.getY(), event2.getX(), event2.getY())
                : Direction.NOT_FOUND);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return onSwipe(Direction.single_click);
    }

    public Direction getDirection(float x1, float y1, float x2, float y2){
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }

    public double getAngle(float x1, float y1, float x2, float y2) {

        // Screen y grows downward, so y1-y2 makes an upward move positive. Adding PI, converting
        // to degrees, adding 180 and taking mod 360 gives the plain angle in [0, 360): a move
        // straight right gives 0, and a move straight up gives 90.
        double rad = Math.atan2(y1-y2,x2-x1) + Math.PI;
        return (rad*180/Math.PI + 180)%360;
    }

    public enum Direction{
        up,down,left,right,single_click,NOT_FOUND;

        /**
         * Ranges are half-open: [45,135) is up, [0,45) and [315,360) are right, [225,315) is down,
         * and everything else, including [135,225), is left. So exactly 45 is up and exactly 135
         * is left.
         */
        public static Direction get(double angle){
            if(inRange(angle, 45, 135)){
                return Direction.up;
            }
            else if(inRange(angle,0,45) || inRange(angle, 315, 360)){
                return Direction.right;
            }
            else if(inRange(angle,225,315)){
                return Direction.down;
            }
            else{
                return Direction.left;
            }
        }

        private static boolean inRange(double angle, float init, float end){
            return (angle >= init) && (angle < end);
        }
    }
}
