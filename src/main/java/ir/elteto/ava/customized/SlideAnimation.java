/*
 * Animates a view's layout height from a start value to an end value by rewriting its layout
 * params on each frame.
 */
package ir.elteto.ava.customized;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideAnimation extends Animation {
    int mFromHeight;
    int mToHeight;

    View mView;

    public SlideAnimation(View mView, int mFromHeight, int mToHeight) {
        this.mView = mView;
        this.mFromHeight = mFromHeight;
        this.mToHeight = mToHeight;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation transform) {
        if (mView.getHeight() != mToHeight) {
            // Linear blend by interpolated time, e.g. 0 to 200 at 0.25 gives 50; frames are
            // skipped once the height already equals the target.
            mView.getLayoutParams().height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
            mView.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
