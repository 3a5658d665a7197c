/*
 * Builds the dimmed overlay pages of each user-guide step, placing arrow images and inflated tip
 * layouts around a highlighted point given in screen coordinates. createPage picks the step's
 * content by type, and createCirclePage or createRectPage then tells the page where to cut its
 * hole. Margins are derived from the parent's current width and height, so the parent must already
 * be laid out when a page is built.
 */
package com.lorbetro.ui.widget.tips;

import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.DensityUtil;
import com.lorbetro.androidlib.util.ViewIdUtil;

/**
 * description:新手指引页的工厂
 */

public class GuidePageFactory {
    RelativeLayout.LayoutParams layoutParams;
    private ViewGroup parent;
    private ImageView imageView;
    /**
     * Gap in pixels between the highlighted point and the arrow images placed beside it, shared by
     * the type 1, 2 and 3 layouts.
     */
    private static final int OFFSET = DensityUtil.dpToPx(36f);

    public GuidePageFactory(ViewGroup parent) {
        this.parent = parent;
        layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(100f), DensityUtil.dpToPx(48f));
        imageView = new ImageView(parent.getContext());
        imageView.setImageResource(R.drawable.tips_step3);
    }

    /**
     * @param type 0,1,2,3
     */
    private UserGuidePage createPage(int type, int[] circleCenter) {
        // A type outside 0 to 3 matches no case and leaves the page null, which both public
        // callers then dereference, so only 0 to 3 may be passed.
        UserGuidePage guidePage = null;
        switch (type) {
            case 0:
                guidePage = new UserGuidePage(parent.getContext());
                // Inflating with the page as root attaches the layout's views straight to the
                // page; this case never reads circleCenter, so a null center is accepted here.
                LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_layout_1, guidePage);
                break;
            case 1: {
                guidePage = new UserGuidePage(parent.getContext());
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setImageResource(R.drawable.tips_left_dot);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(95f), DensityUtil.dpToPx(83f));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageView.setLayoutParams(layoutParams);
                guidePage.addView(imageView);

                ImageView tipsView = new ImageView(parent.getContext());
                tipsView.setImageResource(R.drawable.tips_step1);
                RelativeLayout.LayoutParams tipsLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(107f), DensityUtil.dpToPx(99f));
                // Places the tip's right edge OFFSET to the left of the center: parent width 1080,
                // center x 900 and OFFSET 108 give right = 1080 - 900 + 108 = 288, so the right
                // edge sits at x 792.
                int right = parent.getWidth() - circleCenter[0] + OFFSET;
                tipsLayoutParams.setMargins(0, circleCenter[1] + DensityUtil.dpToPx(5f), right, 0);
                tipsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // The generated id lets the inflated layout below be anchored BELOW this tip
                // image.
                int viewId=ViewIdUtil.generateViewId();
                tipsView.setId(viewId);
                tipsView.setLayoutParams(tipsLayoutParams);
                guidePage.addView(tipsView);


                // Inflated without a root so it stays detached until addView; its layout params
                // are therefore set by hand.
                ViewGroup viewGroup = (ViewGroup) LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.tips_layout_5, null);
                RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                viewGroup.setLayoutParams(rLayoutParams);
                // These rules still take effect after setLayoutParams because the view holds this
                // same params object.
                rLayoutParams.addRule(RelativeLayout.BELOW,viewId);
                rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                guidePage.addView(viewGroup);
            }
            break;
            case 2: {
                guidePage = new UserGuidePage(parent.getContext());
                ImageView imageView1 = new ImageView(parent.getContext());
                imageView1.setImageResource(R.drawable.tips_down_dot);
                RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(48f), DensityUtil.dpToPx(112f));
                // With parent height 1920 and center y 1600 the bottom margin is (1920 - 1600) <<
                // 1 = 640; combined with the ALIGN_PARENT_BOTTOM rule added below to this same
                // params object, the image's bottom edge lands at y 1280. The left margin puts its
                // left edge OFFSET right of the center x.
                rLayoutParams.setMargins(circleCenter[0] + OFFSET, 0, 0, (parent.getHeight() - circleCenter[1]) << 1);
                imageView1.setLayoutParams(rLayoutParams);
                guidePage.addView(imageView1);

                ViewGroup viewGroup1 = (ViewGroup) LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.tips_layout_2, guidePage);
                RelativeLayout.LayoutParams rLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                viewGroup1.setLayoutParams(rLayoutParams1);
                break;
            }
            case 3: {
                guidePage = new UserGuidePage(parent.getContext());
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setImageResource(R.drawable.tips_up_dot);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(73f), DensityUtil.dpToPx(85f));
                // Puts the arrow's right edge exactly on the center x, with no offset; with parent
                // width 1080 and center x 540 the right margin is 540. Its top edge sits OFFSET
                // below the center y.
                int right = parent.getWidth() - circleCenter[0];
                layoutParams.setMargins(0, circleCenter[1] + OFFSET, right, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageView.setLayoutParams(layoutParams);
                guidePage.addView(imageView);
                ViewGroup viewGroup = (ViewGroup) LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.tips_layout_3, guidePage);
                RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                viewGroup.setLayoutParams(rLayoutParams);
            }
        }
        return guidePage;
    }

    public UserGuidePage createCirclePage(int type, int[] circleCenter) {
        // The array is stored by reference, so the page draws its circle at whatever values the
        // array holds at draw time.
        UserGuidePage userGuidePage = createPage(type, circleCenter);
        userGuidePage.setCircleCenter(circleCenter);
        return userGuidePage;
    }

    public UserGuidePage createRectPage(int type, int[] circleCenter, int rectLength,
                                        int rectHeight) {
        UserGuidePage userGuidePage = createPage(type, circleCenter);
        // The rectangle is centred on circleCenter, which must not be null here; halving is
        // integer division, so center (540, 800) with length 301 and height 100 gives (390, 750,
        // 690, 850), 300 wide.
        RectF rectF = new RectF(circleCenter[0] - rectLength / 2, circleCenter[1] - rectHeight / 2,
                circleCenter[0] + rectLength / 2, circleCenter[1] + rectHeight / 2);
        userGuidePage.setRectLocation(rectF);
        return userGuidePage;
    }


}
