/*
 * Builds the four camera-slot view stacks of a monitor screen. It also works out, from the view
 * size, cell sizes and font metrics, the pixel positions that the rest of the class reads from
 * public fields, for a two-cell side-by-side arrangement and a two-by-two grid. resetGroups first
 * calls initView, then builds one ConstraintLayout per slot holding a text view, texture group,
 * parent view and extend view, attaches each to one of coverHelper's texture parents, and sizes
 * labels, buttons, rings, mode views, the wheel and the connect controls. It wires click, wheel
 * and cloud-connect callbacks that post MONITOR_SHOW and MONITOR_AC_CLICK on the shared handler
 * and forward to getBottomView. On tablets most vertical values are shifted by landscapeOffset,
 * and the method ends with suspend and buildLayoutInternal.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.custom.WeakHandler;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.ACWheelView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;
import com.lanredor.academy.film.widgets.transmit.CloudPlayerConnectView;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationEndListener;
import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.PressScaleTouchListener;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class MonitorAnimateView extends FrameLayout {
    /**
     * Typeface for the name and info labels of all four slots; the time labels, letter labels and
     * per-slot texts use typeface instead.
     */
    public Typeface boldTypeFace;
    public int gridLeftRingX;
    public int pairRightRingX;
    public int landscapeOffset;
    public float gridLeftTimeX;
    public float pairTimeY;
    public float pairLeftTimeX;
    public float playerButtonScale;
    public int playerButtonRight;
    public float gridCenterX;
    public float gridUpperTimeY;
    public float pairRightEdgeX;
    public float gridLowerTimeY;
    public int pairPlayerY;
    public float gridRightTimeX;
    public int gridRightControlX;
    public int gridUpperPlayerY;
    public int pairLeftControlX;
    public int pairRightPlayerX;
    public int pairLeftPlayerX;
    public int controlRightMargin;
    public int controlBottomMargin;
    public int playerButtonDefaultTop;
    public int pairLabelY;
    public int gridLeftControlX;
    public int subLabelTop;
    public int gridRightCameraLabelX;
    public int pairRightCameraLabelX;
    public int ringLeft;
    public int gridLowerRingY;
    public int pairModeY;
    public int modeLeft;
    public int timeTop;
    public int pairRightBorderX;
    public int gridLowerPlayerY;
    public int gridLowerLabelY;
    public float pairRightTimeX;
    public int gridLeftPlayerX;
    public int gridUpperLabelY;
    public int gridRightPlayerX;
    public int ringTop;
    public int gridUpperControlY;
    public float pairRightCellX;
    public int modeStackTop;
    public int gridLeftBorderX;
    public int gridUpperModeY;
    public int modeTop;
    public int expandedContentTop;
    public int gridRightBorderX;
    public int gridLowerModeY;
    public float labelScale;
    public int pairLeftRingX;
    public float labelLeft;
    public int pairRingY;
    public int pairLeftBorderX;
    public int ringTopBase;
    /**
     * Holds the child views that resetGroups sizes and wires (labels, buttons, rings, wheel,
     * texture parents); it is dereferenced throughout resetGroups, so it must be non-null once
     * initView has returned.
     */
    public CoverHelper coverHelper;
    public int fullWidth;
    public int fullHeight;
    public int viewWidth;
    public int viewHeight;
    public Typeface typeface;
    /**
     * Pixel text size shared by the per-slot texts and the name, info, time and letter labels;
     * setTextSize(0, …) passes unit 0, which is TypedValue.COMPLEX_UNIT_PX.
     */
    public int textSizeD;
    public int textSizeC;
    /**
     * Multiplier applied to many ScreenSizeAdapter dimensions in resetGroups, such as the text
     * padding, the connect view height and the sub-label top margin.
     */
    public float scale;
    /**
     * Size of one of the two side-by-side cells; resetGroups centres two of them plus cellGap
     * horizontally and one vertically to get pairLeft and pairTop.
     */
    public int pairCellWidth;
    public int pairCellHeight;
    public int gridCellHeight;
    public int gridCellWidth;
    public int connectBottomMargin;
    public int connectRightMargin;
    public int connectTranslationX;
    public int connectTranslationY;
    public int connectGridTranslationX;
    public int connectGridTranslationY;
    public int switchTranslationX;
    public int switchGridTranslationY;
    public int switchGridTranslationX;
    public int switchTranslationY;
    public int pairCameraLabelY;
    public int pairLeftCameraLabelX;
    public int textureSize2;
    public int textureSize;
    public int leftPadding;
    public int connectLabelOffset;
    /**
     * Scale factor for time text; resetGroups uses 1 − timeTextScale to work out how far the
     * scaled text's edges move, see timeShiftX and timeShiftY.
     */
    public float timeTextScale;
    /**
     * Pixel gap between adjacent cells, used in both the pair and the grid arithmetic.
     */
    public int cellGap;
    public int textureSize3;
    public int textureSize4;
    public int textureOffsetX;
    public int textureOffsetY;
    public int pendingMode;
    public int pendingIndex;
    public int playerButtonTop;
    public int timeRight;
    public int gridLowerControlY;
    public int pairRightControlX;
    public int pairControlY;
    public int selectedSlot;
    public int wheelLeft;
    public int wheelTop;
    public int wheelRight;
    public int wheelBottom;
    public int pairLabelTop;
    public int labelLeftMargin;
    public int labelTopMargin;
    /**
     * Written only on non-foldable devices: a quarter of the width left after removing the status
     * bar size when the cutout scale is at least 2, otherwise 0.
     */
    public int cutoutInset;
    /**
     * Copies connectTranslationY on non-foldable devices; on foldables resetGroups leaves it
     * unchanged.
     */
    public int entryTranslationY;
    public MonitorTextureGroupView groupTextureOne;
    public int gridLeftCameraLabelX;
    public int gridUpperRingY;
    public MonitorTextureGroupView groupTextureTwo;
    public MonitorTextureGroupView groupTextureThree;
    public MonitorTextureGroupView groupTextureFour;
    public MonitorParentView parentView;
    public MonitorParentView parentView2;
    public MonitorParentView parentView3;
    public MonitorParentView fourthParentView;
    public ConstraintLayout layout1;
    public ConstraintLayout layout2;
    public int gridRightRingX;
    public ConstraintLayout layout3;
    public ConstraintLayout fourthLayout;
    public int labelSize;
    public LineFeedTextView textViewA;
    public LineFeedTextView textViewB;
    public LineFeedTextView textViewC;
    public LineFeedTextView textViewD;
    public ExtendView extenderView;
    public ExtendView extenderView2;
    public ExtendView extenderView3;
    public ExtendView extenderView4;
    public MonitorItem focusedItem;
    public int letterLabelTop;
    public int letterLabelLeft;
    public int gridUpperLabelTop;
    public int gridLowerLabelTop;
    public float gridRightEdgeX;
    public int gridUpperCameraLabelY;
    public int gridLowerCameraLabelY;
    public List<ACUnitView> unitViews = new ArrayList<>();
    /**
     * Starts at 1; the mode click handlers treat 1 specially (connect-cameras label, bottom view
     * hide state) and the cloud disconnect callbacks skip unbinding when it is 3.
     */
    public int viewMode = 1;
    /**
     * The four slot items are final, so resetGroups updates them in place (setTimeWidth) instead
     * of replacing them.
     */
    public final MonitorItem firstItem = new MonitorItem();
    public final MonitorItem secondItem = new MonitorItem();
    public final MonitorItem thirdItem = new MonitorItem();
    public final MonitorItem fourthItem = new MonitorItem();
    public List<MonitorItem> items = new ArrayList<>();
    /**
     * Shared by the wheel and mode-view callbacks to queue MONITOR_SHOW and MONITOR_AC_CLICK;
     * those callbacks dereference it, so it must be assigned before any of them can fire.
     */
    public WeakHandler handler;

    /**
     * Creates fresh per-slot views on each call and overwrites the fields that point to them, then
     * recomputes every layout field. The steps run in a fixed order because later ones read
     * earlier results: connectRightMargin feeds connectTranslationX, cameraLabelParams1 feeds the
     * camera label translations, and the tablet block shifts margins only after those translations
     * are taken from the unshifted values.
     */
    public final void resetGroups() {
        // Runs first because everything below reads coverHelper and size fields such as
        // textureSize2, viewWidth and scale, which must hold their values by the time initView
        // returns.
        initView();
        // Only the left padding is set; top, right and bottom padding are forced to 0 on every
        // call.
        setPadding(leftPadding, 0, 0, 0);
        textViewA = new LineFeedTextView(getContext());
        textViewB = new LineFeedTextView(getContext());
        textViewC = new LineFeedTextView(getContext());
        textViewD = new LineFeedTextView(getContext());

        extenderView = new ExtendView(getContext());
        extenderView2 = new ExtendView(getContext());
        extenderView3 = new ExtendView(getContext());
        extenderView4 = new ExtendView(getContext());


        // All four extend views get the same callback: a click is forwarded to the bottom view,
        // and nothing happens when getBottomView returns null.
        extenderView.setOnCallback(new ExtendView.ClickCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }
        });

        extenderView2.setOnCallback(new ExtendView.ClickCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }
        });
        extenderView3.setOnCallback(new ExtendView.ClickCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }
        });
        extenderView4.setOnCallback(new ExtendView.ClickCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }
        });

        // On tablets the main panel is stretched to MATCH_PARENT height; the cast requires
        // mainPanel's parent to be a ConstraintLayout, otherwise a ClassCastException is thrown.
        if (ScreenUtils.isTablet(getContext())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverHelper.mainPanel.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            coverHelper.mainPanel.setLayoutParams(params);
        }
        groupTextureOne = new MonitorTextureGroupView(getContext());
        groupTextureTwo = new MonitorTextureGroupView(getContext());
        groupTextureThree = new MonitorTextureGroupView(getContext());
        groupTextureFour = new MonitorTextureGroupView(getContext());

        // Pivot coordinates are in pixels, so (0, 0) puts each texture group's scale origin at its
        // top-left corner and scaling grows it right and down.
        groupTextureOne.setPivotX(0);
        groupTextureOne.setPivotY(0);
        groupTextureTwo.setPivotX(0);
        groupTextureTwo.setPivotY(0);
        groupTextureThree.setPivotX(0);
        groupTextureThree.setPivotY(0);
        groupTextureFour.setPivotX(0);
        groupTextureFour.setPivotY(0);

        // Player buttons pivot one pixel in from their top-left corner, so scaling keeps that
        // point fixed.
        coverHelper.playerButton.setPivotX(1f);
        coverHelper.playerButton.setPivotY(1f);
        coverHelper.playerButton2.setPivotX(1f);
        coverHelper.playerButton2.setPivotY(1f);
        coverHelper.playerButton3.setPivotX(1f);
        coverHelper.playerButton3.setPivotY(1f);
        coverHelper.playerButton4.setPivotX(1f);
        coverHelper.playerButton4.setPivotY(1f);
        // The literal is 16/9 written to twenty decimals; as a float it rounds to the nearest
        // representable value. Every slot gets the same value for both arguments and false for the
        // flag, and alpha level 100 right after.
        groupTextureOne.setAspect(1.77777777777777777778f, 1.77777777777777777778f, false);
        groupTextureTwo.setAspect(1.77777777777777777778f, 1.77777777777777777778f, false);
        groupTextureThree.setAspect(1.77777777777777777778f, 1.77777777777777777778f, false);
        groupTextureFour.setAspect(1.77777777777777777778f, 1.77777777777777777778f, false);

        groupTextureOne.setAlphaLevel(100, false, false);
        groupTextureTwo.setAlphaLevel(100, false, false);
        groupTextureThree.setAlphaLevel(100, false, false);
        groupTextureFour.setAlphaLevel(100, false, false);

        // Texture groups use textureSize2 and textureSize, the same pair later given to the parent
        // views' setSize and used for the label and ring positions, so change them together.
        groupTextureOne.setSize(textureSize2, textureSize);
        groupTextureTwo.setSize(textureSize2, textureSize);
        groupTextureThree.setSize(textureSize2, textureSize);
        groupTextureFour.setSize(textureSize2, textureSize);


        parentView = new MonitorParentView(getContext());
        parentView2 = new MonitorParentView(getContext());
        parentView3 = new MonitorParentView(getContext());
        fourthParentView = new MonitorParentView(getContext());


        // Each parent view's border uses textureSize2 with a 2 dp stroke; its setSize call comes
        // further down, after the connect view values are computed.
        parentView.setBorderSize(textureSize2, ScreenUtils.scaleDp(2.0F));
        parentView2.setBorderSize(textureSize2, ScreenUtils.scaleDp(2.0F));
        parentView3.setBorderSize(textureSize2, ScreenUtils.scaleDp(2.0F));
        fourthParentView.setBorderSize(textureSize2, ScreenUtils.scaleDp(2.0F));

        // Each slot's ConstraintLayout is the container for that slot's text, texture group,
        // parent view and extend view.
        layout1 = new ConstraintLayout(getContext());
        layout2 = new ConstraintLayout(getContext());
        layout3 = new ConstraintLayout(getContext());
        fourthLayout = new ConstraintLayout(getContext());

        // IDs are generated before the child params below reference them; a layout still at
        // View.NO_ID could not be named in leftToLeft and the other constraint fields.
        layout1.setId(View.generateViewId());
        layout2.setId(View.generateViewId());
        layout3.setId(View.generateViewId());
        fourthLayout.setId(View.generateViewId());


        // Constraining all four sides of a WRAP_CONTENT child to its own parent layout centres it
        // both ways; every text and extend view below uses the same pattern.
        ConstraintLayout.LayoutParams textParamsA = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textParamsA.leftToLeft = layout1.getId();
        textParamsA.rightToRight = layout1.getId();
        textParamsA.bottomToBottom = layout1.getId();
        textParamsA.topToTop = layout1.getId();
        textViewA.setLayoutParams(textParamsA);

        ConstraintLayout.LayoutParams textParamsB = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textParamsB.leftToLeft = layout2.getId();
        textParamsB.rightToRight = layout2.getId();
        textParamsB.bottomToBottom = layout2.getId();
        textParamsB.topToTop = layout2.getId();
        textViewB.setLayoutParams(textParamsB);

        ConstraintLayout.LayoutParams textParamsC = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textParamsC.leftToLeft = layout3.getId();
        textParamsC.rightToRight = layout3.getId();
        textParamsC.bottomToBottom = layout3.getId();
        textParamsC.topToTop = layout3.getId();
        textViewC.setLayoutParams(textParamsC);


        ConstraintLayout.LayoutParams textParamsD = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        textParamsD.leftToLeft = fourthLayout.getId();
        textParamsD.rightToRight = fourthLayout.getId();
        textParamsD.bottomToBottom = fourthLayout.getId();
        textParamsD.topToTop = fourthLayout.getId();
        textViewD.setLayoutParams(textParamsD);



        ConstraintLayout.LayoutParams extenderParamsA = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        extenderParamsA.leftToLeft = layout1.getId();
        extenderParamsA.rightToRight = layout1.getId();
        extenderParamsA.bottomToBottom = layout1.getId();
        extenderParamsA.topToTop = layout1.getId();
        extenderView.setLayoutParams(extenderParamsA);


        ConstraintLayout.LayoutParams extendParamsB = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        extendParamsB.leftToLeft = layout2.getId();
        extendParamsB.rightToRight = layout2.getId();
        extendParamsB.bottomToBottom = layout2.getId();
        extendParamsB.topToTop = layout2.getId();

        extenderView2.setLayoutParams(extendParamsB);

        ConstraintLayout.LayoutParams extendParamsC = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        extendParamsC.leftToLeft = layout3.getId();
        extendParamsC.rightToRight = layout3.getId();
        extendParamsC.topToBottom = textViewC.getId();
        extendParamsC.bottomToBottom = layout3.getId();
        extendParamsC.topToTop = layout3.getId();
        extenderView3.setLayoutParams(extendParamsC);


        ConstraintLayout.LayoutParams extendParamsD = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        extendParamsD.leftToLeft = fourthLayout.getId();
        extendParamsD.rightToRight = fourthLayout.getId();
        extendParamsD.topToBottom = textViewD.getId();
        extendParamsD.bottomToBottom = fourthLayout.getId();
        extendParamsD.topToTop = fourthLayout.getId();
        extenderView4.setLayoutParams(extendParamsD);





        // Extend views start INVISIBLE, so they still take layout space; the mode click handlers
        // animate their alpha later.
        extenderView.setVisibility(View.INVISIBLE);
        extenderView2.setVisibility(View.INVISIBLE);
        extenderView3.setVisibility(View.INVISIBLE);
        extenderView4.setVisibility(View.INVISIBLE);

        // Each per-slot text is centred, white, textSizeD pixels in the regular typeface, and
        // shows MONITOR_STATUES_CHOOSE_ONE.
        textViewA.setGravity(Gravity.CENTER);
        textViewB.setGravity(Gravity.CENTER);
        textViewC.setGravity(Gravity.CENTER);
        textViewD.setGravity(Gravity.CENTER);



        textViewA.setTypeface(typeface);
        textViewA.setTextSize(0, textSizeD);
        textViewA.setText(getResources().getString(R.string.MONITOR_STATUES_CHOOSE_ONE));
        textViewA.setTextColor(Color.WHITE);

        textViewB.setTypeface(typeface);
        textViewB.setTextSize(0, textSizeD);
        textViewB.setText(getResources().getString(R.string.MONITOR_STATUES_CHOOSE_ONE));
        textViewB.setTextColor(Color.WHITE);

        textViewC.setTypeface(typeface);
        textViewC.setTextSize(0, textSizeD);
        textViewC.setText(getResources().getString(R.string.MONITOR_STATUES_CHOOSE_ONE));
        textViewC.setTextColor(Color.WHITE);

        textViewD.setTypeface(typeface);
        textViewD.setTextSize(0, textSizeD);
        textViewD.setText(getResources().getString(R.string.MONITOR_STATUES_CHOOSE_ONE));
        textViewD.setTextColor(Color.WHITE);

        // -1 is MATCH_PARENT for both dimensions. These views are added to ConstraintLayouts
        // below, where addView converts the frame params through the parent's
        // generateLayoutParams.
        groupTextureOne.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        groupTextureTwo.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        groupTextureThree.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        groupTextureFour.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        parentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentView2.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentView3.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fourthParentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        layout1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout2.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout3.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fourthLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));



        // Each texture group and parent view is sized through setTextureParentChildrenSize before
        // it is added to its layout.
        setTextureParentChildrenSize(groupTextureOne);
        setTextureParentChildrenSize(parentView);
        // The index argument fixes drawing order: the text at 0 is drawn first, then the texture
        // group and parent view, and the extend view at 3 is on top and receives touches first.
        layout1.addView(textViewA, 0);
        layout1.addView(groupTextureOne, 1);
        layout1.addView(parentView, 2);
        layout1.addView(extenderView, 3);
        setTextureParentChildrenSize(groupTextureTwo);
        setTextureParentChildrenSize(parentView2);

        layout2.addView(textViewB, 0);
        layout2.addView(groupTextureTwo, 1);
        layout2.addView(parentView2, 2);
        layout2.addView(extenderView2, 3);

        setTextureParentChildrenSize(groupTextureThree);
        setTextureParentChildrenSize(parentView3);

        layout3.addView(textViewC, 0);
        layout3.addView(groupTextureThree, 1);
        layout3.addView(parentView3, 2);
        layout3.addView(extenderView3, 3);

        setTextureParentChildrenSize(groupTextureFour);
        setTextureParentChildrenSize(fourthParentView);

        fourthLayout.addView(textViewD, 0);
        fourthLayout.addView(groupTextureFour, 1);
        fourthLayout.addView(fourthParentView, 2);
        fourthLayout.addView(extenderView4, 3);




        // buildLayout runs before the four slot layouts are attached; they are then added to the
        // texture parents in order four, three, two, one.
        buildLayout();
        coverHelper.textureParent4.addView(fourthLayout);
        coverHelper.textureParent3.addView(layout3);
        coverHelper.textureParent2.addView(layout2);
        coverHelper.textureParent1.addView(layout1);


        // After addView the layout's params are of the texture parent's type, so this cast
        // requires that parent to be a ConstraintLayout. The box widens the texture by
        // textureSize3 on each side and textureSize4 above and below, e.g. 400 + 2·16 = 432, and
        // is pinned to the parent's top-left through its resource id.
        ConstraintLayout.LayoutParams containParamsA = (ConstraintLayout.LayoutParams) layout1.getLayoutParams();
        containParamsA.width = textureSize2 + textureSize3 * 2;
        containParamsA.height = textureSize + textureSize4 * 2;
        containParamsA.leftToLeft = R.id.texture_parent1;
        containParamsA.topToTop = R.id.texture_parent1;
        layout1.setLayoutParams(containParamsA);


        ConstraintLayout.LayoutParams containParamsB = (ConstraintLayout.LayoutParams) layout2.getLayoutParams();
        containParamsB.width = textureSize2 + textureSize3 * 2;
        containParamsB.height = textureSize + textureSize4 * 2;
        containParamsB.leftToLeft = R.id.texture_parent2;
        containParamsB.topToTop = R.id.texture_parent2;
        layout2.setLayoutParams(containParamsB);

        ConstraintLayout.LayoutParams containParamsC = (ConstraintLayout.LayoutParams) layout3.getLayoutParams();
        containParamsC.width = textureSize2 + textureSize3 * 2;
        containParamsC.height = textureSize + textureSize4 * 2;
        containParamsC.leftToLeft = R.id.texture_parent3;
        containParamsC.topToTop = R.id.texture_parent3;
        layout3.setLayoutParams(containParamsC);

        ConstraintLayout.LayoutParams containParamsD = (ConstraintLayout.LayoutParams) fourthLayout.getLayoutParams();
        containParamsD.width = textureSize2 + textureSize3 * 2;
        containParamsD.height = textureSize + textureSize4 * 2;
        containParamsD.leftToLeft = R.id.texture_parent4;
        containParamsD.topToTop = R.id.texture_parent4;
        fourthLayout.setLayoutParams(containParamsD);




        // ScreenSizeAdapter's text padding times scale, truncated to int; it is used only in the
        // connect view's right margin further down.
        int textPadding = (int) (ScreenSizeAdapter.getInstance().getTextPadding() * scale);
        // All four label frames get the same top and left margins; name and info labels use the
        // bold face and time labels the regular one, all white at textSizeD.
        ConstraintLayout.LayoutParams labelFrameParams1 = (ConstraintLayout.LayoutParams) coverHelper.labelFrame1.getLayoutParams();
        labelFrameParams1.topMargin = labelTopMargin;
        labelFrameParams1.leftMargin = labelLeftMargin;
        coverHelper.labelFrame1.setLayoutParams(labelFrameParams1);
        coverHelper.nameLabel1.setSize(0, textSizeD);
        coverHelper.nameLabel1.setContentTypeFace(boldTypeFace);
        coverHelper.nameLabel1.setContentTextColor(Color.WHITE);

        coverHelper.infoLabel1.setSize(0, textSizeD);
        coverHelper.infoLabel1.setContentTypeFace(boldTypeFace);
        coverHelper.infoLabel1.setContentTextColor(Color.WHITE);

        coverHelper.timeLabel1.setSize(0, textSizeD);
        coverHelper.timeLabel1.setContentTypeFace(typeface);
        coverHelper.timeLabel1.setContentTextColor(Color.WHITE);

        ConstraintLayout.LayoutParams labelFrameParams2 = (ConstraintLayout.LayoutParams) coverHelper.labelFrame2.getLayoutParams();
        labelFrameParams2.topMargin = labelTopMargin;
        labelFrameParams2.leftMargin = labelLeftMargin;
        coverHelper.labelFrame2.setLayoutParams(labelFrameParams2);
        coverHelper.nameLabel2.setSize(0, textSizeD);
        coverHelper.nameLabel2.setContentTypeFace(boldTypeFace);
        coverHelper.nameLabel2.setContentTextColor(Color.WHITE);

        coverHelper.infoLabel2.setSize(0, textSizeD);
        coverHelper.infoLabel2.setContentTypeFace(boldTypeFace);
        coverHelper.infoLabel2.setContentTextColor(Color.WHITE);

        coverHelper.timeLabel2.setSize(0, textSizeD);
        coverHelper.timeLabel2.setContentTypeFace(typeface);
        coverHelper.timeLabel2.setContentTextColor(Color.WHITE);

        ConstraintLayout.LayoutParams labelFrameParams3 = (ConstraintLayout.LayoutParams) coverHelper.labelFrame3.getLayoutParams();
        labelFrameParams3.topMargin = labelTopMargin;
        labelFrameParams3.leftMargin = labelLeftMargin;
        coverHelper.labelFrame3.setLayoutParams(labelFrameParams3);
        coverHelper.nameLabel3.setSize(0, textSizeD);
        coverHelper.nameLabel3.setContentTypeFace(boldTypeFace);
        coverHelper.nameLabel3.setContentTextColor(Color.WHITE);

        coverHelper.infoLabel3.setSize(0, textSizeD);
        coverHelper.infoLabel3.setContentTypeFace(boldTypeFace);
        coverHelper.infoLabel3.setContentTextColor(Color.WHITE);

        coverHelper.timeLabel3.setSize(0, textSizeD);
        coverHelper.timeLabel3.setContentTypeFace(typeface);
        coverHelper.timeLabel3.setContentTextColor(Color.WHITE);

        ConstraintLayout.LayoutParams labelFrameParams4 = (ConstraintLayout.LayoutParams) coverHelper.labelFrame4.getLayoutParams();
        labelFrameParams4.topMargin = labelTopMargin;
        labelFrameParams4.leftMargin = labelLeftMargin;
        coverHelper.labelFrame4.setLayoutParams(labelFrameParams4);

        coverHelper.nameLabel4.setSize(0, textSizeD);
        coverHelper.nameLabel4.setContentTypeFace(boldTypeFace);
        coverHelper.nameLabel4.setContentTextColor(Color.WHITE);

        coverHelper.infoLabel4.setSize(0, textSizeD);
        coverHelper.infoLabel4.setContentTypeFace(boldTypeFace);
        coverHelper.infoLabel4.setContentTextColor(Color.WHITE);

        coverHelper.timeLabel4.setSize(0, textSizeD);
        coverHelper.timeLabel4.setContentTypeFace(typeface);
        coverHelper.timeLabel4.setContentTextColor(Color.WHITE);


        // Read after the label sizes are set above. Font metrics top is negative, so bottom − top
        // is the full line height: top −30 and bottom 8 give labelSize 38.
        Paint.FontMetrics nameMetrics = coverHelper.nameLabel1.getPaint().getFontMetrics();

        labelSize = (int) (nameMetrics.bottom - nameMetrics.top);


        // Status icons become labelSize squares so they match the label line height.
        ConstraintLayout.LayoutParams iconParams1 = (ConstraintLayout.LayoutParams) coverHelper.statusIcon1.getLayoutParams();
        iconParams1.height = iconParams1.width = labelSize;
        coverHelper.statusIcon1.setLayoutParams(iconParams1);

        ConstraintLayout.LayoutParams iconParams2 = (ConstraintLayout.LayoutParams) coverHelper.statusIcon2.getLayoutParams();
        iconParams2.height = iconParams2.width = labelSize;
        coverHelper.statusIcon2.setLayoutParams(iconParams2);

        ConstraintLayout.LayoutParams iconParams3 = (ConstraintLayout.LayoutParams) coverHelper.statusIcon3.getLayoutParams();
        iconParams3.height = iconParams3.width = labelSize;
        coverHelper.statusIcon3.setLayoutParams(iconParams3);

        ConstraintLayout.LayoutParams iconParams4 = (ConstraintLayout.LayoutParams) coverHelper.statusIcon4.getLayoutParams();
        iconParams4.height = iconParams4.width = labelSize;
        coverHelper.statusIcon4.setLayoutParams(iconParams4);

        // Side of the wheel: scaleDimen(2·wheelPadding + 658) times density, plus 0.5, times 0.9,
        // then truncated; e.g. scaleDimen 700 and density 2 give (1400 + 0.5)·0.9 = 1260.45,
        // stored as 1260.
        int wheelSize = (int) ((ScreenSizeAdapter.getInstance().scaleDimen(ScreenSizeAdapter.getInstance().getWheelPadding() * 2 + 658) * ScreenSizeAdapter.getInstance().getDensity() + 0.5f) * 0.9f);

        // Scaled by the same 0.9 and used both as the wheel's left margin and as part of the wheel
        // frame width.
        int wheelMargin = (int) (ScreenSizeAdapter.getInstance().scaleDimen(50) * 0.9f);

        // The cast requires wheelView's parent to be a FrameLayout.
        FrameLayout.LayoutParams wheelLayoutParams = (FrameLayout.LayoutParams) coverHelper.wheelView.getLayoutParams();
        wheelLayoutParams.width = wheelSize;
        wheelLayoutParams.height = wheelSize;
        wheelLayoutParams.leftMargin = wheelMargin;
        coverHelper.wheelView.setLayoutParams(wheelLayoutParams);

        // The frame is the wheel height plus 0.9·scaleDimen(30) tall and scaleDimen(wheelPadding +
        // 242)·density + wheelMargin wide, with textureSize3 as right margin; that width is also
        // passed to the wheel's setCardWidth.
        ConstraintLayout.LayoutParams wheelFrameLayoutParams = (ConstraintLayout.LayoutParams) coverHelper.wheelFrame.getLayoutParams();
        wheelFrameLayoutParams.rightMargin = textureSize3;
        wheelFrameLayoutParams.height = (int) (wheelLayoutParams.height + ScreenSizeAdapter.getInstance().scaleDimen(30) * 0.9f);
        wheelFrameLayoutParams.width = (int) (ScreenSizeAdapter.getInstance().scaleDimen(ScreenSizeAdapter.getInstance().getWheelPadding() + 242) * ScreenSizeAdapter.getInstance().getDensity() + wheelMargin);

        // The wheel gets its own WeakHandler, separate from this.handler, which is what the
        // callbacks below post to; hide(0) runs before the value listener is installed.
        coverHelper.wheelView.setHandler(new WeakHandler());
        coverHelper.wheelView.setCardWidth(wheelFrameLayoutParams.width);
        coverHelper.wheelView.hide(0);
        coverHelper.wheelView.setOnValueChange(new ACWheelView.OnValueChange() {

            @Override
            public void onAnimChange(boolean isAnimEnd) {

            }

            // Each focus, zoom and mode event looks the link entity up again through LinkManager
            // by the wheel item's link index; if there is no wheel item or the lookup returns
            // null, the event is dropped.
            @Override
            public void onFocusChange(float value) {
                if (getWheelItem(MonitorAnimateView.this) != null) {
                    LinkEntity entity = LinkManager.getInstance().getLinkEntityByLinkIndex(getWheelItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex());
                    if (entity != null) {
                        entity.sendFocusChangeEvent(value);
                    }
                }
            }

            @Override
            public void onZoomChange(float value) {
                if (getWheelItem(MonitorAnimateView.this) != null) {
                    LinkEntity entity = LinkManager.getInstance().getLinkEntityByLinkIndex(getWheelItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex());
                    if (entity != null) {
                        entity.sendZoomChangeEvent(value);
                    }
                }
            }

            @Override
            public void onModeChange(boolean isModeA) {
                // The link switch state and the delayed MONITOR_SHOW message are only refreshed when no
                // animation is running. The wheel mode event below is still sent to the link
                // entity either way.
                if (!isAnimating(MonitorAnimateView.this)) {
                    applyLinkSwitchState(MonitorAnimateView.this, true);
                    // Removing message MONITOR_SHOW before sending it again restarts the 1 s timer, so
                    // only the last mode change within that second takes effect.
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_SHOW);
                    MonitorAnimateView.this.handler.sendEmptyMessageDelayed(MONITOR_SHOW, 1000L);
                }
                if (getWheelItem(MonitorAnimateView.this) != null) {
                    LinkEntity entity = LinkManager.getInstance().getLinkEntityByLinkIndex(getWheelItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex());
                    if (entity != null) {
                        entity.sendWheelStataChangeEvent(isModeA);
                    }
                }
            }

            @Override
            public void onZoomEnableChange(boolean isEnable) {

            }

            @Override
            public void onTouchChange(boolean isTouch) {

            }

            @Override
            public void onTouchChange2(boolean isTouch) {

                // While the wheel is being touched, pending MONITOR_SHOW messages are cancelled. On
                // release any pending MONITOR_SHOW is replaced by one with a 1 s delay.
                if (isTouch) {
                    applyLinkSwitchState(MonitorAnimateView.this, true);
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_SHOW);
                } else {
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_SHOW);
                    MonitorAnimateView.this.handler.sendEmptyMessageDelayed(MONITOR_SHOW, 1000L);
                }
                // Touching the wheel scales it to 1.3 in both axes over 100 ms; releasing scales
                // it back to 1.
                if (isTouch) {
                    ViewAnimator.animateScale(getCoverHelper(MonitorAnimateView.this).wheelView, 1.3f, 1.3f, 100, null);
                } else {
                    ViewAnimator.animateScale(getCoverHelper(MonitorAnimateView.this).wheelView, 1f, 1f, 100, null);
                }

            }

            @Override
            public void onHideAB() {

            }
        });

        // All four status icons start in state 0, and the connect-cameras label is set to
        // textSizeC in white.
        coverHelper.statusIcon1.setState(0);
        coverHelper.statusIcon2.setState(0);
        coverHelper.statusIcon3.setState(0);
        coverHelper.statusIcon4.setState(0);

        coverHelper.connectCamerasLabel.setSize(0, textSizeC);
        coverHelper.connectCamerasLabel.setContentTextColor(Color.WHITE);


        // pairLeft centres two pair cells plus the gap horizontally: viewWidth 1000, pairCellWidth
        // 400 and cellGap 20 give (1000 − 800 − 20)/2 = 90, leaving 90 px at each side; pairTop
        // centres one cell vertically.
        float pairLeft = (viewWidth - pairCellWidth * 2 - cellGap) / 2f;
        float pairTop = (viewHeight - pairCellHeight) / 2f;

        // Measured once from controlView1 and reused to centre all four control views and time
        // labels, which share controlView1's size.
        float controlWidth = coverHelper.controlView1.getTotalWidth();
        float controlHeight = coverHelper.controlView1.getTotalHeight();

        // gridTop centres two rows plus the gap vertically: viewHeight 600, gridCellHeight 250 and
        // gap 20 give inner 100 and gridTop 40; the lower row spans 310 to 560, again 40 from the
        // bottom. gridLeft does the same across two columns.
        int gridInnerHeight = viewHeight - gridCellHeight * 2;
        int gap = cellGap;
        float gridTop = (gridInnerHeight - gap) / 2f;
        float gridLeft = (viewWidth - gridCellWidth * 2 - gap) / 2f;


        // The label is made exactly as wide as its measured text plus one stroke width.
        float connectTextWidth = coverHelper.connectCamerasLabel.getPaint().measureText(getResources().getString(R.string.MONITOR_SECTOR_CONNECT_CAMERAS));
        ConstraintLayout.LayoutParams connectLabelParams = (ConstraintLayout.LayoutParams) coverHelper.connectCamerasLabel.getLayoutParams();
        float strokeWidth = ScreenSizeAdapter.strokeWidth;
        connectLabelParams.width = (int) (connectTextWidth + strokeWidth);
        // Starts at the left edge of a textureSize2-wide box centred in viewWidth, adds
        // connectLabelOffset, takes off half a stroke and adds 3 dp; e.g. (1000 − 400)/2 = 300
        // before those adjustments.
        connectLabelParams.leftMargin = (int) ((viewWidth - textureSize2) / 2f + connectLabelOffset - strokeWidth / 2f + ScreenUtils.scaleDp(3.0F));
        coverHelper.connectCamerasLabel.setLayoutParams(connectLabelParams);

        // Right margin is textureSize3 minus 57/138 of the button width, e.g. width 138 gives
        // textureSize3 − 57, and goes negative when that share exceeds textureSize3; bottom margin
        // is the bottom bar height plus scaleDimen(15).
        ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) coverHelper.switchButton.getLayoutParams();
        buttonParams.width = ScreenSizeAdapter.getInstance().getBarWidth();
        buttonParams.height = ScreenSizeAdapter.getInstance().getSmallWidth();
        buttonParams.rightMargin = (int) (textureSize3 - buttonParams.width * 57f / 138f);
        buttonParams.bottomMargin = ScreenSizeAdapter.getInstance().getBottomBarHeight() + ScreenSizeAdapter.getInstance().scaleDimen(15);
        coverHelper.switchButton.setLayoutParams(buttonParams);
        // setSize mirrors the params; the button starts disabled here and is dimmed to alpha 0.2
        // near the end of the method.
        coverHelper.switchButton.setSize(buttonParams.width, buttonParams.height);
        coverHelper.switchButton.setEnabledState(false);

        ConstraintLayout.LayoutParams connectParams = (ConstraintLayout.LayoutParams) coverHelper.connectView.getLayoutParams();

        // The connect view is scaleDimen(36) wider than the player width and 60 dp times scale
        // tall.
        int connectViewWidth = ScreenSizeAdapter.getInstance().getPlayerWidth();
        connectParams.width = ScreenSizeAdapter.getInstance().scaleDimen(36) + connectViewWidth;
        connectParams.height = (int) (ScreenUtils.scaleDp(60.0F) * scale);

        // Half of the font's room outside ascent and descent, (bottom − descent) + (ascent − top),
        // halved: top −32, ascent −28, descent 7 and bottom 9 give (2 + 4)/2 = 3.
        TextPaint centerTextPaint = new TextPaint();
        centerTextPaint.setTextSize(textSizeC);
        centerTextPaint.setTypeface(typeface);
        Paint.FontMetrics fonts = centerTextPaint.getFontMetrics();
        int bottomConnectTextY = (int) ((fonts.bottom - fonts.top - fonts.descent + fonts.ascent) / 2f);

        // Centres the connect view on the switch button vertically, then lowers its margin by
        // bottomConnectTextY: bottom 100, button 60, connect 80 give 100 − 10 − 3 = 87. The field
        // and the params get the same value.
        connectBottomMargin = connectParams.bottomMargin = (int) (buttonParams.bottomMargin + (buttonParams.height - connectParams.height) / 2f - bottomConnectTextY);
        float paddingValue = textPadding;
        int connectWidth = connectParams.width;
        int buttonWidth = buttonParams.width;
        int buttonRight = buttonParams.rightMargin;
        // Because connectWidth − connectViewWidth is scaleDimen(36), the first term is textPadding
        // − scaleDimen(36)/2; padding 20, 36, button width 138 and button right margin 40 give 2 +
        // 138 + 40 = 180. The next line writes the same expression to the params, and the
        // translations below read both.
        connectRightMargin = (int) (paddingValue - (connectWidth - connectViewWidth) / 2f) + buttonWidth + buttonRight;
        connectParams.rightMargin = (int) (paddingValue - (connectWidth - connectViewWidth) / 2f) + buttonWidth + buttonRight;
        coverHelper.connectView.setLayoutParams(connectParams);
        setLayoutCode("A1D2");

        // Becomes switchGridTranslationY, negated.
        int closeOffset = ScreenSizeAdapter.getInstance().scaleRatioPx(50.0F, scale);
        int containerWidth = viewWidth;
        int connectLayoutWidth = connectParams.width;
        // The centred left (W − w)/2 minus the left the view has when placed connectRightMargin
        // from the right edge: W 1000, w 200 and margin 180 give −(400 − 180) = −220, moving the
        // left edge from 620 to 400.
        connectTranslationX = (int) -((containerWidth - connectLayoutWidth) / 2f - connectRightMargin);
        float connectBottom = connectParams.bottomMargin;
        int containerHeight = viewHeight;
        int connectLayoutHeight = connectParams.height;
        // Traced with bottom margin 87, viewHeight 600, pairTop 100 and height 80: 87 − (600 − 100
        // + (100 − 80)/2) = 87 − 510 = −423.
        connectTranslationY = (int) (connectBottom - (containerHeight - pairTop + (pairTop - connectLayoutHeight) / 2f));
        // gridHalfWidth appears twice with opposite signs in the next expression, so it cancels.
        int gridHalfWidth = (int) ((containerWidth - gridCellWidth * 2 - cellGap) / 2f);
        int connectRight = connectParams.rightMargin;
        int buttonLayoutWidth = buttonParams.width;
        // Reduces to −(W − 1.5·connectRight) + (buttonWidth − connectWidth)/2; W 1000, right 180,
        // button 138 and connect 200 give −730 − 31 = −761.
        connectGridTranslationX = (int) (-(containerWidth - connectLayoutWidth - connectRight - (gridHalfWidth - connectLayoutWidth) - connectRight / 2f + gridHalfWidth)
                + (buttonLayoutWidth - connectLayoutWidth) / 2f);
        // The vertical counterpart of connectTranslationX: the shift from the bottom-margin
        // position to the vertical centre, e.g. −((600 − 80)/2 − 87) = −173.
        connectGridTranslationY = (int) -((containerHeight - connectLayoutHeight) / 2f - connectBottomMargin);
        int buttonLayoutRight = buttonParams.rightMargin;
        // Same centring formulas applied to the switch button; in the grid case the switch only
        // moves half its right margin across and closeOffset up.
        switchTranslationX = (int) -((containerWidth - buttonLayoutWidth) / 2f - buttonLayoutRight);
        switchGridTranslationY = -closeOffset;
        switchGridTranslationX = (int) (buttonLayoutRight / 2f);
        switchTranslationY = (int) -((containerHeight - buttonParams.height) / 2f - buttonParams.bottomMargin);
        ConstraintLayout.LayoutParams albumParams = (ConstraintLayout.LayoutParams) coverHelper.albumCountView.getLayoutParams();

        // The album count view is a fixed 44 dp square, unaffected by scale.
        albumParams.width = ScreenUtils.scaleDp(44.0F);
        albumParams.height = ScreenUtils.scaleDp(44.0F);

        coverHelper.albumCountView.setLayoutParams(albumParams);


        // Only connectTranslationX is applied here, with duration 0; the other translation fields
        // are only stored.
        moveView(coverHelper.connectView, connectTranslationX, 0f, 0);


        // Parent views get the same textureSize2 by textureSize pair as the texture groups.
        parentView.setSize(textureSize2, textureSize);
        parentView2.setSize(textureSize2, textureSize);
        parentView3.setSize(textureSize2, textureSize);
        fourthParentView.setSize(textureSize2, textureSize);



        // The camera label sits getScaledSize(27) above the label frame's top margin; on tablets
        // it is based on scaleRatioPx(55) instead, the same base the tablet buttonTop uses.
        ConstraintLayout.LayoutParams cameraLabelParams1 = (ConstraintLayout.LayoutParams) coverHelper.cameraLabel1.getLayoutParams();
        cameraLabelParams1.bottomMargin = labelFrameParams1.topMargin - ScreenSizeAdapter.getInstance().getScaledSize(27.0F, scale);
        if (ScreenUtils.isTablet(getContext())) {
            cameraLabelParams1.bottomMargin = ScreenSizeAdapter.getInstance().scaleRatioPx(55.0F, scale) - ScreenSizeAdapter.getInstance().getScaledSize(27.0F, scale);
        }
        // Left edge of the centred textureSize2 box, minus icon spacing and half a stroke, plus 3
        // dp; all four camera labels share this left margin.
        cameraLabelParams1.leftMargin = (int) ((viewWidth - textureSize2) / 2f - ScreenSizeAdapter.getInstance().getIconSpacing() - ScreenSizeAdapter.strokeWidth / 2f + ScreenUtils.scaleDp(3.0F));
        coverHelper.cameraLabel1.setLayoutParams(cameraLabelParams1);
        int cameraLabelLeft = cameraLabelParams1.leftMargin;
        // Stacks the connect-cameras label directly on top of camera label 1: its bottom margin is
        // that label's bottom margin plus its total height. The tablet block repeats this after
        // shifting.
        ConstraintLayout.LayoutParams connectLabelBottomParams = (ConstraintLayout.LayoutParams) coverHelper.connectCamerasLabel.getLayoutParams();
        connectLabelBottomParams.bottomMargin = cameraLabelParams1.bottomMargin + coverHelper.cameraLabel1.getTotalHeight();
        coverHelper.connectCamerasLabel.setLayoutParams(connectLabelBottomParams);
        // Labels two to four copy label one's margins, so all four start at one anchor and are
        // moved by the translation fields computed next.
        ConstraintLayout.LayoutParams cameraLabelParams2 = (ConstraintLayout.LayoutParams) coverHelper.cameraLabel2.getLayoutParams();
        cameraLabelParams2.bottomMargin = cameraLabelParams1.bottomMargin;
        cameraLabelParams2.leftMargin = cameraLabelParams1.leftMargin;
        coverHelper.cameraLabel2.setLayoutParams(cameraLabelParams2);

        // Top of the pair cells (gap included in the centring) minus the label height, i.e. where
        // a camera label would sit right above the cells.
        int pairLabelBottom = (int) ((viewHeight - cellGap - pairCellHeight) / 2f - coverHelper.cameraLabel2.getTotalHeight());
        float pairRightLabelX = pairCellWidth * 2 + pairLeft + cellGap - coverHelper.cameraLabel1.getTotalWidth();
        int labelOffset = connectLabelOffset;
        // X translations relative to the shared left margin: subtracting cameraLabelLeft turns
        // absolute targets into shifts. The right target is the pair's right edge minus the label
        // width plus connectLabelOffset, e.g. 910 − 100 + 10 − 300 = 520.
        pairRightCameraLabelX = (int) (pairRightLabelX + labelOffset) - cameraLabelLeft;
        pairLeftCameraLabelX = labelOffset - cameraLabelLeft;
        int cameraLabelBottom = cameraLabelParams1.bottomMargin;
        // Negative of how far the pair label top lies from the shared bottom margin, so applying
        // it moves the label up to pairLabelBottom.
        pairCameraLabelY = -(pairLabelBottom - cameraLabelBottom);
        // gridUpperCameraLabelY is assigned inside the expression; the lower value then adds one
        // cell height and the gap, e.g. upper −200, cell 250, gap 20 give 70.
        int gridLowerLabelBase = (gridUpperCameraLabelY = -cameraLabelBottom + (int) ((viewHeight - cellGap - gridCellHeight * 2) / 2f) - coverHelper.cameraLabel1.getTotalHeight()) + gridCellHeight;
        int gapSize = cellGap;
        gridLowerCameraLabelY = gridLowerLabelBase + gapSize;
        float cameraLabelLeftValue = cameraLabelLeft;
        // gridLeftCameraLabelX is assigned inside the expression; the right column's label is one
        // cell width plus the gap further right.
        gridRightCameraLabelX = (gridLeftCameraLabelX = (int) (gridLeft - cameraLabelLeftValue)) + gridCellWidth + gapSize;

        ConstraintLayout.LayoutParams cameraLabelParams3 = (ConstraintLayout.LayoutParams) coverHelper.cameraLabel3.getLayoutParams();
        cameraLabelParams3.bottomMargin = cameraLabelParams1.bottomMargin;
        cameraLabelParams3.leftMargin = cameraLabelParams1.leftMargin;
        coverHelper.cameraLabel3.setLayoutParams(cameraLabelParams3);
        ConstraintLayout.LayoutParams cameraLabelParams4 = (ConstraintLayout.LayoutParams) coverHelper.cameraLabel4.getLayoutParams();
        cameraLabelParams4.bottomMargin = cameraLabelParams1.bottomMargin;
        cameraLabelParams4.leftMargin = cameraLabelParams1.leftMargin;
        coverHelper.cameraLabel4.setLayoutParams(cameraLabelParams4);

        coverHelper.nameLabel1.getPaint().getFontMetrics();
        // nameLabel2's metrics give the line height used by pairLabelTop and subLabelTop below.
        Paint.FontMetrics fontMetrics = coverHelper.nameLabel2.getPaint().getFontMetrics();
        int frameLeftMargin = labelFrameParams1.leftMargin;
        int actualHeight = viewHeight;
        int pairHeight = pairCellHeight;
        float metricsBottom = fontMetrics.bottom;
        float metricsTop = fontMetrics.top;
        int frameBottomMargin = labelFrameParams1.bottomMargin;
        int frameTopMargin = labelFrameParams1.topMargin;
        // The two line-height terms combine to −lineHeight·timeTextScale, so pairLabelTop =
        // pairTop − scaleRatioPx(20) − lineHeight·timeTextScale: pairTop 100, 20 px, line height
        // 40 and scale 0.8 give 48.
        pairLabelTop = (int) ((actualHeight - pairHeight) / 2f - (metricsBottom - metricsTop) - ScreenSizeAdapter.getInstance().scaleRatioPx(20.0F, scale)
                + (fontMetrics.bottom - fontMetrics.top) * (1 - timeTextScale));

        if (ScreenUtils.isTablet(getContext())) {
            pairLabelTop += this.landscapeOffset;
        }

        // Letter labels A to D are white, textSizeD pixels in the regular typeface.
        coverHelper.letterLabelA.setText("A");
        coverHelper.letterLabelA.setTextSize(0, textSizeD);

        coverHelper.letterLabelA.setTypeface(typeface);
        coverHelper.letterLabelA.setTextColor(Color.WHITE);

        coverHelper.letterLabelB.setTextSize(0, textSizeD);
        coverHelper.letterLabelB.setTypeface(typeface);
        coverHelper.letterLabelB.setText("B");
        coverHelper.letterLabelB.setTextColor(Color.WHITE);

        coverHelper.letterLabelC.setTextSize(0, textSizeD);
        coverHelper.letterLabelC.setTypeface(typeface);
        coverHelper.letterLabelC.setText("C");
        coverHelper.letterLabelC.setTextColor(Color.WHITE);

        coverHelper.letterLabelD.setText("D");
        coverHelper.letterLabelD.setTextSize(0, textSizeD);

        coverHelper.letterLabelD.setTypeface(typeface);
        coverHelper.letterLabelD.setTextColor(Color.WHITE);

        TextPaint letterPaint = coverHelper.letterLabelA.getPaint();

        // A sits 20 scaled px left of letterLabelLeft and then one more "B" width further left; B
        // sits the same 20 px right of two grid cells plus the gap.
        float letterLeft = letterLabelLeft - ScreenSizeAdapter.getInstance().scaleRatioPx(20.0F, scale);
        ConstraintLayout.LayoutParams textLayoutParamA = (ConstraintLayout.LayoutParams) coverHelper.letterLabelA.getLayoutParams();
        textLayoutParamA.leftMargin = (int) (letterLeft - letterPaint.measureText("B"));
        textLayoutParamA.topMargin = letterLabelTop;
        coverHelper.letterLabelA.setLayoutParams(textLayoutParamA);

        ConstraintLayout.LayoutParams textLayoutParamB = (ConstraintLayout.LayoutParams) coverHelper.letterLabelB.getLayoutParams();
        textLayoutParamB.leftMargin = letterLabelLeft + cellGap + gridCellWidth * 2 + ScreenSizeAdapter.getInstance().scaleRatioPx(20.0F, scale);
        coverHelper.letterLabelB.setLayoutParams(textLayoutParamB);

        ConstraintLayout.LayoutParams textLayoutParamC = (ConstraintLayout.LayoutParams) coverHelper.letterLabelC.getLayoutParams();
        // C's bottom margin mirrors A's top margin; D's margins are not set in this method.
        textLayoutParamC.bottomMargin = textLayoutParamA.topMargin;
        coverHelper.letterLabelC.setLayoutParams(textLayoutParamC);

        // Pivot (0, 1) in pixels keeps the top-left corner in place when label frames, sub-labels
        // and name labels are scaled; labelScale stores 0.6.
        coverHelper.labelFrame1.setPivotX(0);
        coverHelper.labelFrame1.setPivotY(1);

        coverHelper.labelFrame2.setPivotX(0);
        coverHelper.labelFrame2.setPivotY(1);

        coverHelper.labelFrame3.setPivotX(0);
        coverHelper.labelFrame3.setPivotY(1);

        coverHelper.labelFrame4.setPivotX(0);
        coverHelper.labelFrame4.setPivotY(1);

        coverHelper.subLabel1.setPivotX(0);
        coverHelper.subLabel1.setPivotY(1);

        coverHelper.subLabel2.setPivotX(0);
        coverHelper.subLabel2.setPivotY(1);

        coverHelper.subLabel3.setPivotX(0);
        coverHelper.subLabel3.setPivotY(1);

        coverHelper.subLabel4.setPivotX(0);
        coverHelper.subLabel4.setPivotY(1);

        coverHelper.nameLabel1.setPivotX(0);
        coverHelper.nameLabel1.setPivotY(1);

        coverHelper.nameLabel2.setPivotX(0);
        coverHelper.nameLabel2.setPivotY(1);

        coverHelper.nameLabel3.setPivotX(0);
        coverHelper.nameLabel3.setPivotY(1);

        coverHelper.nameLabel4.setPivotX(0);
        coverHelper.nameLabel4.setPivotY(1);

        labelScale = 0.6f;
        ConstraintLayout.LayoutParams subLabelParams1 = (ConstraintLayout.LayoutParams) coverHelper.subLabel1.getLayoutParams();
        // Sub-label top margin is scaleDimen(30) times scale; slots three and four also copy label
        // one's width and height, slot two only its margins.
        subLabelParams1.topMargin = (int) (ScreenSizeAdapter.getInstance().scaleDimen(30) * scale);
        subLabelParams1.leftMargin = labelLeftMargin;
        coverHelper.subLabel1.setLayoutParams(subLabelParams1);

        // fontCC uses the same half-padding formula as bottomConnectTextY but with the time text
        // size and the app typeface; it turns label tops into pairLabelY, gridUpperLabelY and
        // gridLowerLabelY.
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setTextSize(ScreenSizeAdapter.getInstance().getTimeTextSize());
        textPaint2.setTypeface(FilmApp.getAppTypeface());
        Paint.FontMetrics fontMetrics2 = textPaint2.getFontMetrics();
        float fontCC = (fontMetrics2.bottom - fontMetrics2.top - fontMetrics2.descent + fontMetrics2.ascent) / 2f;
        pairLabelY = (int) (pairLabelTop + fontCC);
        int pairWidth = pairCellWidth;
        // With the pair example above, pairRightCellX is 490 (end of the left cell) and
        // pairRightEdgeX is 910 (right edge of the pair).
        pairRightCellX = pairWidth + pairLeft;
        int gapWidth = cellGap;
        pairRightEdgeX = pairWidth * 2 + pairLeft + gapWidth;
        // Top of the sub-label: label top margin, one name-label line, then the sub-label's own
        // top margin.
        subLabelTop = (int) (labelTopMargin + (fontMetrics.bottom - fontMetrics.top) + subLabelParams1.topMargin);
        labelLeft = labelFrameParams1.leftMargin;
        // gridUpperLabelTop and gridLowerLabelTop are read here but not set in this method.
        gridUpperLabelY = (int) (gridUpperLabelTop + fontCC);
        gridLowerLabelY = (int) (gridLowerLabelTop + fontCC);
        int gridWidth = gridCellWidth;
        // gridCenterX is the end of the left grid column and gridRightEdgeX the right edge of both
        // columns plus the gap.
        gridCenterX = gridWidth + gridLeft;
        gridRightEdgeX = gapWidth + gridLeft + gridWidth * 2;

        ConstraintLayout.LayoutParams subLabelParams2 = (ConstraintLayout.LayoutParams) coverHelper.subLabel2.getLayoutParams();
        subLabelParams2.topMargin = subLabelParams1.topMargin;
        subLabelParams2.leftMargin = subLabelParams1.leftMargin;
        coverHelper.subLabel2.setLayoutParams(subLabelParams2);

        ConstraintLayout.LayoutParams subLabelParams3 = (ConstraintLayout.LayoutParams) coverHelper.subLabel3.getLayoutParams();
        subLabelParams3.topMargin = subLabelParams1.topMargin;

        subLabelParams3.width = subLabelParams1.width;
        subLabelParams3.height = subLabelParams1.height;
        subLabelParams3.leftMargin = subLabelParams1.leftMargin;
        coverHelper.subLabel3.setLayoutParams(subLabelParams3);

        ConstraintLayout.LayoutParams subLabelParams4 = (ConstraintLayout.LayoutParams) coverHelper.subLabel4.getLayoutParams();
        subLabelParams4.topMargin = subLabelParams1.topMargin;

        subLabelParams4.width = subLabelParams1.width;
        subLabelParams4.height = subLabelParams1.height;
        subLabelParams4.leftMargin = subLabelParams1.leftMargin;
        coverHelper.subLabel4.setLayoutParams(subLabelParams4);


        // Player button size, from its own measurement methods, drives the vertical and horizontal
        // centring below.
        int buttonViewWidth = (int) coverHelper.playerButton.getPlayerBtnWidth();

        int buttonViewHeight = (int) coverHelper.playerButton.getTotalHeight();

        // Centres the button on the label row: top margin 40, labelSize 38 and button height 30
        // give 40 + 4 = 44.
        int buttonTop = (int) (labelFrameParams1.topMargin + (labelSize - buttonViewHeight) / 2f);

        int ringSize = ScreenSizeAdapter.getInstance().scaleDimen(40);

        // Only used in the tablet branch, where sideWidth·35/144 is integer division: 29·35 =
        // 1015, divided by 144 gives 7.
        int sideWidth = (int) (viewWidth * 0.029213483f);
        if (ScreenUtils.isTablet(getContext())) {
            // On tablets the button is rebased on scaleRatioPx(55); modeLeft adds half the width
            // difference between fullWidth and viewWidth, and modeTop and ringTop add
            // landscapeOffset plus 5% of viewHeight.
            buttonTop = (int) (ScreenSizeAdapter.getInstance().scaleRatioPx(55.0F, scale) + (labelSize - buttonViewHeight) / 2f);
            modeLeft = (fullWidth - viewWidth) / 2 + buttonTop - coverHelper.modeView.getLeftMarginOffset();
            int offset = this.landscapeOffset;
            int tabletHeight = viewHeight;
            modeTop = (int) (offset + tabletHeight * 0.05f) + buttonTop;

            ringTop = (int) (offset + tabletHeight * 0.05f + sideWidth * 35 / 144) + buttonTop;

            ringLeft = (int) (cameraLabelLeftValue + viewWidth * 0.9f - buttonTop - ScreenSizeAdapter.getInstance().scaleWidthRatio(25.0F, scale));
        } else {
            modeLeft = labelLeftMargin - coverHelper.modeView.getLeftMarginOffset();
            // timeTop is only assigned further down this method, so this reads the value it held
            // before the call, which is 0 on a new instance.
            modeStackTop = timeTop + labelTopMargin + labelSize + coverHelper.subLabel1.getViewRealHeight() + subLabelParams1.topMargin * 2;
            expandedContentTop = timeTop + labelTopMargin + coverHelper.subLabel1.getViewRealHeight() + subLabelParams1.topMargin * 2
                    - (int) (ScreenSizeAdapter.getInstance().scaleDimen(20) * scale);
            // ringTopBase is set inside the expression; ringTop centres the ring on the label line
            // and then adds scaleDimen(25), while ringLeft uses the same centring term to sit
            // inside the right edge of the texture.
            int ringTopValue = ringTopBase = labelTopMargin;
            modeTop = modeStackTop;
            ringTop = ringTopValue + (labelSize - ringSize) / 2 + ScreenSizeAdapter.getInstance().scaleDimen(25);
            ringLeft = labelLeftMargin + textureSize2 - (labelSize - ringSize) / 2 - ScreenSizeAdapter.getInstance().scaleWidthRatio(30.0F, scale);
        }
        // Centres the player button in the switch button's column: right margin 40, switch width
        // 138 and button width 100 give 40 + 19 = 59.
        int buttonRightMargin = (int) (buttonParams.rightMargin + (buttonParams.width - buttonViewWidth) / 2f);
        int sideMargin = ScreenUtils.scaleDp(2.0F);
        playerButtonDefaultTop = buttonTop;
        // Centres a scaleDp(44·scale) box on the camera label and adds its bottom line height; it
        // reads cameraLabelParams1 before the tablet shift, so the tablet offset is added
        // separately just after.
        controlBottomMargin = (int) (cameraLabelParams1.bottomMargin + (coverHelper.cameraLabel1.getTotalHeight() - ScreenUtils.scaleDp(scale * 44.0F)) / 2f
                + coverHelper.cameraLabel1.getBottomLineHeight());
        float controlRightBase = textureSize3 - (int) (viewWidth * 0.02846442f * scale);
        float controlSize = ScreenUtils.scaleDp(44.0F);
        float scaleValue = scale;
        // Right margin is textureSize3 less a viewWidth-based inset, then shifted by half the
        // difference between the 44 dp control size and a viewWidth-based size, both times scale.
        controlRightMargin = (int) (controlRightBase - (controlSize * scaleValue - viewWidth * 0.035205994f * scaleValue) / 2f);
        if (ScreenUtils.isTablet(getContext())) {
            controlBottomMargin += this.landscapeOffset;
        }
        // All four control views share one right and bottom margin.
        ConstraintLayout.LayoutParams controlParams1 = (ConstraintLayout.LayoutParams) coverHelper.controlView1.getLayoutParams();
        controlParams1.rightMargin = controlRightMargin;
        controlParams1.bottomMargin = controlBottomMargin;
        coverHelper.controlView1.setLayoutParams(controlParams1);
        ConstraintLayout.LayoutParams controlParams2 = (ConstraintLayout.LayoutParams) coverHelper.controlView2.getLayoutParams();
        controlParams2.rightMargin = controlRightMargin;
        controlParams2.bottomMargin = controlBottomMargin;
        coverHelper.controlView2.setLayoutParams(controlParams2);
        ConstraintLayout.LayoutParams controlParams3 = (ConstraintLayout.LayoutParams) coverHelper.controlView3.getLayoutParams();
        controlParams3.rightMargin = controlRightMargin;
        controlParams3.bottomMargin = controlBottomMargin;
        coverHelper.controlView3.setLayoutParams(controlParams3);
        ConstraintLayout.LayoutParams controlParams4 = (ConstraintLayout.LayoutParams) coverHelper.controlView4.getLayoutParams();
        controlParams4.rightMargin = controlRightMargin;
        controlParams4.bottomMargin = controlBottomMargin;
        coverHelper.controlView4.setLayoutParams(controlParams4);
        // labelShift is 0, so the control Y values equal the pair and grid tops.
        float labelShift = 0;
        pairControlY = (int) (pairTop + labelShift);
        int pairCell = pairCellWidth;
        int gapCell = cellGap;
        // Controls are centred in their cells: cell 400, left 90, gap 20 and control width 100
        // give right 90 + 400 + 20 + 150 = 660 and left 240.
        pairRightControlX = (int) (pairCell + pairLeft + gapCell + (pairCell - controlWidth) / 2f);
        pairLeftControlX = (int) ((pairCell - controlWidth) / 2f + pairLeft);
        gridLowerControlY = (int) (gridTop + gridCellHeight + gapCell + labelShift);
        int gridCell = gridCellWidth;
        gridRightControlX = (int) (gridCell + gridLeft + gapCell + (gridCell - controlWidth) / 2f);
        gridLeftControlX = (int) ((gridCell - controlWidth) / 2f + gridLeft);
        gridUpperControlY = (int) (gridTop + labelShift);
        // On tablets the control Y positions move down by landscapeOffset, like the other Y
        // values.
        if (ScreenUtils.isTablet(getContext())) {
            int pairControlYValue = pairControlY;
            int offset = this.landscapeOffset;
            pairControlY = pairControlYValue + offset;
            gridLowerControlY += offset;
            gridUpperControlY += offset;
        }
        // All four player buttons share these margins and are put in mode 2.
        playerButtonRight = buttonRightMargin;
        playerButtonTop = playerButtonDefaultTop;

        ConstraintLayout.LayoutParams btnParamsA = (ConstraintLayout.LayoutParams) coverHelper.playerButton.getLayoutParams();
        btnParamsA.rightMargin = playerButtonRight;
        btnParamsA.topMargin = playerButtonTop;
        coverHelper.playerButton.setLayoutParams(btnParamsA);
        coverHelper.playerButton.setMode(2, true);

        ConstraintLayout.LayoutParams btnParamsB = (ConstraintLayout.LayoutParams) coverHelper.playerButton2.getLayoutParams();
        btnParamsB.rightMargin = playerButtonRight;
        btnParamsB.topMargin = playerButtonTop;
        coverHelper.playerButton2.setLayoutParams(btnParamsB);
        coverHelper.playerButton2.setMode(2, true);

        ConstraintLayout.LayoutParams btnParamsC = (ConstraintLayout.LayoutParams) coverHelper.playerButton3.getLayoutParams();
        btnParamsC.rightMargin = playerButtonRight;
        btnParamsC.topMargin = playerButtonTop;
        coverHelper.playerButton3.setLayoutParams(btnParamsC);
        coverHelper.playerButton3.setMode(2, true);

        ConstraintLayout.LayoutParams btnParamsD = (ConstraintLayout.LayoutParams) coverHelper.playerButton4.getLayoutParams();
        btnParamsD.rightMargin = playerButtonRight;
        btnParamsD.topMargin = playerButtonTop;
        coverHelper.playerButton4.setLayoutParams(btnParamsD);
        coverHelper.playerButton4.setMode(2, true);


        // Mode views two to four copy the first mode view's margins.
        ConstraintLayout.LayoutParams modeParams1 = (ConstraintLayout.LayoutParams) coverHelper.modeView.getLayoutParams();

        modeParams1.leftMargin = modeLeft;
        modeParams1.topMargin = modeTop;
        coverHelper.modeView.setLayoutParams(modeParams1);

        ConstraintLayout.LayoutParams modeParams2 = (ConstraintLayout.LayoutParams) coverHelper.modeView2.getLayoutParams();
        modeParams2.leftMargin = modeParams1.leftMargin;
        modeParams2.topMargin = modeParams1.topMargin;
        coverHelper.modeView2.setLayoutParams(modeParams2);

        ConstraintLayout.LayoutParams modeParams3 = (ConstraintLayout.LayoutParams) coverHelper.modeView3.getLayoutParams();
        modeParams3.leftMargin = modeParams1.leftMargin;
        modeParams3.topMargin = modeParams1.topMargin;
        coverHelper.modeView3.setLayoutParams(modeParams3);

        ConstraintLayout.LayoutParams modeParams4 = (ConstraintLayout.LayoutParams) coverHelper.modeView4.getLayoutParams();
        modeParams4.leftMargin = modeParams1.leftMargin;
        modeParams4.topMargin = modeParams1.topMargin;
        coverHelper.modeView4.setLayoutParams(modeParams4);



        // Rings are ringSize squares placed at ringTop and ringLeft; the other three copy ring
        // one.
        ConstraintLayout.LayoutParams ringParams1 = (ConstraintLayout.LayoutParams) coverHelper.ringView.getLayoutParams();
        ringParams1.width = ringSize;
        ringParams1.height = ringSize;
        ringParams1.topMargin = ringTop;
        ringParams1.leftMargin = ringLeft;
        coverHelper.ringView.setLayoutParams(ringParams1);

        ConstraintLayout.LayoutParams ringParams2 = (ConstraintLayout.LayoutParams) coverHelper.ringView2.getLayoutParams();
        ringParams2.width = ringParams1.width;
        ringParams2.height = ringParams1.height;
        ringParams2.leftMargin = ringParams1.leftMargin;
        ringParams2.topMargin = ringParams1.topMargin;
        coverHelper.ringView2.setLayoutParams(ringParams2);

        ConstraintLayout.LayoutParams ringParams3 = (ConstraintLayout.LayoutParams) coverHelper.ringView3.getLayoutParams();
        ringParams3.width = ringParams1.width;
        ringParams3.height = ringParams1.height;
        ringParams3.leftMargin = ringParams1.leftMargin;
        ringParams3.topMargin = ringParams1.topMargin;
        coverHelper.ringView3.setLayoutParams(ringParams3);

        ConstraintLayout.LayoutParams ringParams4 = (ConstraintLayout.LayoutParams) coverHelper.ringView4.getLayoutParams();
        ringParams4.width = ringParams1.width;
        ringParams4.height = ringParams1.height;
        ringParams4.leftMargin = ringParams1.leftMargin;
        ringParams4.topMargin = ringParams1.topMargin;
        coverHelper.ringView4.setLayoutParams(ringParams4);

        // Each mode view gets a press-scale touch listener plus a click listener that toggles its
        // slot between normal and cloud-connect states.
        ViewGroup modeGroup1 = coverHelper.modeView;
        modeGroup1.setOnTouchListener(new PressScaleTouchListener(modeGroup1));
        coverHelper.modeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toggle reads cloudConnectView1's visibility, which the fade-out sets to GONE
                // only when it ends, so a click within that 150 ms still takes this branch.
                if (getCoverHelper(MonitorAnimateView.this).cloudConnectView1.getVisibility() == View.VISIBLE) {
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView1, 0f, 150, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            getCoverHelper(MonitorAnimateView.this).cloudConnectView1.setVisibility(View.GONE);
                            getFirstParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.GONE);
                            getCoverHelper(MonitorAnimateView.this).ringView.setVisibility(View.GONE);
                        }
                    });
                    ViewAnimator.animateAlpha(getFirstParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView, 0f, 150, null);


                    // The cover is hidden and the slot unlocked at once, not at the end of the
                    // fade.
                    getCoverHelper(MonitorAnimateView.this).coverView1.setVisibility(View.GONE);
                    getFirstSlotItem(MonitorAnimateView.this).setLocked(false);

                    getCoverHelper(MonitorAnimateView.this).cameraLabel1.setVisibility(View.VISIBLE);
                    // Only in view mode 1 are the connect-cameras label restored, the bottom view
                    // told to show, and camera label 1 faded in from 0.
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 1f, 150, null);

                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(false);
                        }
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel1, 0f, 0, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel1, 1f, 150, null);
                    }
                    // Views are made VISIBLE before animating; the zero-duration call to alpha 0
                    // comes first so the 150 ms fade to 1 starts from transparent.
                    getCoverHelper(MonitorAnimateView.this).playerButton.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).controlView1.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).timeLabel1.setVisibility(View.VISIBLE);

                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel1, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton, 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel1, 1f, 150, null);
                    ViewAnimator.animateAlpha(getFirstExtendView(MonitorAnimateView.this), 1f, 150, null);

                    getCoverHelper(MonitorAnimateView.this).modeView.setSelectedState(0);
                } else {
                    // Cloud-connect branch: the cloud view, background cover, ring and cover are
                    // shown and faded in from 0 over 150 ms.
                    getCoverHelper(MonitorAnimateView.this).cloudConnectView1.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView1, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView1, 1f, 150, null);

                    getFirstParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).ringView.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).coverView1.setVisibility(View.VISIBLE);

                    ViewAnimator.animateAlpha(getFirstParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 0, null);
                    ViewAnimator.animateAlpha(getFirstParentView(MonitorAnimateView.this).getCloudBgCover(), 1f, 150, null);

                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView, 1f, 150, null);

                    getCoverHelper(MonitorAnimateView.this).modeView.setSelectedState(1);

                    getFirstSlotItem(MonitorAnimateView.this).setLocked(true);
                    // The slot is locked before startSwitch runs, and message MONITOR_AC_CLICK is removed
                    // before it is sent again, so repeated clicks queue only one pending MONITOR_AC_CLICK.
                    startSwitch(MonitorAnimateView.this, getFirstSlotItem(MonitorAnimateView.this));

                    MonitorAnimateView.this.handler.removeMessages(MONITOR_AC_CLICK);
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);

                    // In view mode 1 the player button fades out only on phones, so on a tablet it
                    // stays visible; in other modes it always fades out and ends INVISIBLE.
                    if (getViewMode(MonitorAnimateView.this) == 1) {

                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).timeLabel1.setVisibility(View.INVISIBLE);
                                getCoverHelper(MonitorAnimateView.this).cameraLabel1.setVisibility(View.INVISIBLE);
                            }
                        });

                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel1, 0f, 150, null);

                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel1, 0f, 150, null);

                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(true);
                        }
                        if (!ScreenUtils.isTablet(MonitorAnimateView.this.getContext())) {
                            ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton, 0f, 150, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    getCoverHelper(MonitorAnimateView.this).playerButton.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).playerButton.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                    // The extend view fades out while the control view is hidden at once.
                    ViewAnimator.animateAlpha(getFirstExtendView(MonitorAnimateView.this), 0f, 150, null);
                    getCoverHelper(MonitorAnimateView.this).controlView1.setVisibility(View.INVISIBLE);
                }
            }
        });


        ViewGroup modeGroup2 = coverHelper.modeView2;
        modeGroup2.setOnTouchListener(new PressScaleTouchListener(modeGroup2));


        // Same toggle for slot two, using its cloud view, ring, cover, labels and second parent
        // and extend views; here setSelectedState runs before the fades.
        coverHelper.modeView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getCoverHelper(MonitorAnimateView.this).cloudConnectView2.getVisibility() == View.VISIBLE) {

                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView2, 0f, 150, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            getCoverHelper(MonitorAnimateView.this).cloudConnectView2.setVisibility(View.GONE);
                            getSecondParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.GONE);
                            getCoverHelper(MonitorAnimateView.this).ringView2.setVisibility(View.GONE);
                        }
                    });
                    ViewAnimator.animateAlpha(getSecondParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView2, 0f, 150, null);

                    getCoverHelper(MonitorAnimateView.this).modeView2.setSelectedState(0);
                    getCoverHelper(MonitorAnimateView.this).coverView2.setVisibility(View.GONE);
                    getSecondSlotItem(MonitorAnimateView.this).setLocked(false);
                    getCoverHelper(MonitorAnimateView.this).cameraLabel2.setVisibility(View.VISIBLE);


                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 1f, 150, null);

                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(false);
                        }
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel2, 0f, 0, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel2, 1f, 150, null);
                    }
                    getCoverHelper(MonitorAnimateView.this).playerButton2.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).controlView2.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).timeLabel2.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton2, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel2, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton2, 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel2, 1f, 150, null);

                    ViewAnimator.animateAlpha(getSecondExtendView(MonitorAnimateView.this), 1f, 150, null);
                } else {
                    getCoverHelper(MonitorAnimateView.this).modeView2.setSelectedState(1);
                    getCoverHelper(MonitorAnimateView.this).cloudConnectView2.setVisibility(View.VISIBLE);
                    getSecondParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).ringView2.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).coverView2.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView2, 0f, 0, null);
                    ViewAnimator.animateAlpha(getSecondParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView2, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView2, 1f, 150, null);
                    ViewAnimator.animateAlpha(getSecondParentView(MonitorAnimateView.this).getCloudBgCover(), 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView2, 1f, 150, null);
                    getSecondSlotItem(MonitorAnimateView.this).setLocked(true);
                    startSwitch(MonitorAnimateView.this, getSecondSlotItem(MonitorAnimateView.this));
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_AC_CLICK);
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 0f, 150, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel2, 0f, 150, null);
                        // Here the INVISIBLE step hangs on the time label's fade rather than the
                        // connect-cameras label's.
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel2, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).cameraLabel2.setVisibility(View.INVISIBLE);
                                getCoverHelper(MonitorAnimateView.this).timeLabel2.setVisibility(View.INVISIBLE);
                            }
                        });
                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(true);
                        }
                        if (!ScreenUtils.isTablet(MonitorAnimateView.this.getContext())) {
                            ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton2, 0f, 150, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    getCoverHelper(MonitorAnimateView.this).playerButton2.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton2, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).playerButton2.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                    getCoverHelper(MonitorAnimateView.this).controlView2.setVisibility(View.INVISIBLE);
                    ViewAnimator.animateAlpha(getSecondExtendView(MonitorAnimateView.this), 0f, 150, null);
                }


            }
        });

        ViewGroup modeGroup3 = coverHelper.modeView3;
        modeGroup3.setOnTouchListener(new PressScaleTouchListener(modeGroup3));
        // Same toggle for slot three and its views.
        coverHelper.modeView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getCoverHelper(MonitorAnimateView.this).cloudConnectView3.getVisibility() == View.VISIBLE) {
                    getCoverHelper(MonitorAnimateView.this).modeView3.setSelectedState(0);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView3, 0f, 150, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            getCoverHelper(MonitorAnimateView.this).cloudConnectView3.setVisibility(View.GONE);
                            getThirdParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.GONE);
                            getCoverHelper(MonitorAnimateView.this).ringView3.setVisibility(View.GONE);
                        }
                    });
                    ViewAnimator.animateAlpha(getThirdParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView3, 0f, 150, null);
                    getCoverHelper(MonitorAnimateView.this).coverView3.setVisibility(View.GONE);
                    getThirdSlotItem(MonitorAnimateView.this).setLocked(false);
                    getCoverHelper(MonitorAnimateView.this).cameraLabel3.setVisibility(View.VISIBLE);
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 1f, 150, null);
                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(false);
                        }
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel3, 0f, 0, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel3, 1f, 150, null);
                    }
                    getCoverHelper(MonitorAnimateView.this).playerButton3.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).controlView3.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).timeLabel3.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton3, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel3, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton3, 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel3, 1f, 150, null);
                    ViewAnimator.animateAlpha(getThirdExtendView(MonitorAnimateView.this), 1f, 150, null);
                } else {
                    getCoverHelper(MonitorAnimateView.this).modeView3.setSelectedState(1);
                    getCoverHelper(MonitorAnimateView.this).cloudConnectView3.setVisibility(View.VISIBLE);
                    getThirdParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).ringView3.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).coverView3.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView3, 0f, 0, null);
                    ViewAnimator.animateAlpha(getThirdParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView3, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView3, 1f, 150, null);
                    ViewAnimator.animateAlpha(getThirdParentView(MonitorAnimateView.this).getCloudBgCover(), 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView3, 1f, 150, null);
                    getThirdSlotItem(MonitorAnimateView.this).setLocked(true);
                    startSwitch(MonitorAnimateView.this, getThirdSlotItem(MonitorAnimateView.this));
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_AC_CLICK);
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        // For slot three, camera and time labels become INVISIBLE when the
                        // connect-cameras label's fade ends.
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).cameraLabel3.setVisibility(View.INVISIBLE);
                                getCoverHelper(MonitorAnimateView.this).timeLabel3.setVisibility(View.INVISIBLE);
                            }
                        });
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel3, 0f, 150, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel3, 0f, 150, null);
                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(true);
                        }
                        if (!ScreenUtils.isTablet(MonitorAnimateView.this.getContext())) {
                            ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton3, 0f, 150, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    getCoverHelper(MonitorAnimateView.this).playerButton3.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton3, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).playerButton3.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                    getCoverHelper(MonitorAnimateView.this).controlView3.setVisibility(View.INVISIBLE);
                    ViewAnimator.animateAlpha(getThirdExtendView(MonitorAnimateView.this), 0f, 150, null);
                }
            }
        });

        ViewGroup modeGroup4 = coverHelper.modeView4;
        modeGroup4.setOnTouchListener(new PressScaleTouchListener(modeGroup4));
        // Same toggle for slot four and its views.
        coverHelper.modeView4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getCoverHelper(MonitorAnimateView.this).cloudConnectView4.getVisibility() == View.VISIBLE) {
                    getCoverHelper(MonitorAnimateView.this).modeView4.setSelectedState(0);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView4, 0f, 150, new AnimationEndListener() {
                        @Override
                        public void onAnimationEnd(View view) {
                            getCoverHelper(MonitorAnimateView.this).cloudConnectView4.setVisibility(View.GONE);
                            getFourthParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.GONE);
                            getCoverHelper(MonitorAnimateView.this).ringView4.setVisibility(View.GONE);
                        }
                    });
                    ViewAnimator.animateAlpha(getFourthParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView4, 0f, 150, null);
                    getCoverHelper(MonitorAnimateView.this).coverView4.setVisibility(View.GONE);
                    getFourthSlotItem(MonitorAnimateView.this).setLocked(false);
                    getCoverHelper(MonitorAnimateView.this).cameraLabel4.setVisibility(View.VISIBLE);
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 1f, 150, null);
                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(false);
                        }
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel4, 0f, 0, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel4, 1f, 150, null);
                    }
                    getCoverHelper(MonitorAnimateView.this).playerButton4.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).controlView4.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).timeLabel4.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton4, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel4, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton4, 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel4, 1f, 150, null);
                    ViewAnimator.animateAlpha(getFourthExtendView(MonitorAnimateView.this), 1f, 150, null);
                } else {
                    getCoverHelper(MonitorAnimateView.this).modeView4.setSelectedState(1);
                    getCoverHelper(MonitorAnimateView.this).cloudConnectView4.setVisibility(View.VISIBLE);
                    getFourthParentView(MonitorAnimateView.this).getCloudBgCover().setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).ringView4.setVisibility(View.VISIBLE);
                    getCoverHelper(MonitorAnimateView.this).coverView4.setVisibility(View.VISIBLE);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView4, 0f, 0, null);
                    ViewAnimator.animateAlpha(getFourthParentView(MonitorAnimateView.this).getCloudBgCover(), 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView4, 0f, 0, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cloudConnectView4, 1f, 150, null);
                    ViewAnimator.animateAlpha(getFourthParentView(MonitorAnimateView.this).getCloudBgCover(), 1f, 150, null);
                    ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).ringView4, 1f, 150, null);
                    getFourthSlotItem(MonitorAnimateView.this).setLocked(true);
                    startSwitch(MonitorAnimateView.this, getFourthSlotItem(MonitorAnimateView.this));
                    MonitorAnimateView.this.handler.removeMessages(MONITOR_AC_CLICK);
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);
                    if (getViewMode(MonitorAnimateView.this) == 1) {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).connectCamerasLabel, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).cameraLabel4.setVisibility(View.INVISIBLE);
                                getCoverHelper(MonitorAnimateView.this).timeLabel4.setVisibility(View.INVISIBLE);
                            }
                        });
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).cameraLabel4, 0f, 150, null);
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).timeLabel4, 0f, 150, null);
                        if (getBottomView(MonitorAnimateView.this) != null) {
                            getBottomView(MonitorAnimateView.this).onHideChanged(true);
                        }
                        if (!ScreenUtils.isTablet(MonitorAnimateView.this.getContext())) {
                            ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton4, 0f, 150, new AnimationEndListener() {
                                @Override
                                public void onAnimationEnd(View view) {
                                    getCoverHelper(MonitorAnimateView.this).playerButton4.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        ViewAnimator.animateAlpha(getCoverHelper(MonitorAnimateView.this).playerButton4, 0f, 150, new AnimationEndListener() {
                            @Override
                            public void onAnimationEnd(View view) {
                                getCoverHelper(MonitorAnimateView.this).playerButton4.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                    getCoverHelper(MonitorAnimateView.this).controlView4.setVisibility(View.INVISIBLE);
                    ViewAnimator.animateAlpha(getFourthExtendView(MonitorAnimateView.this), 0f, 150, null);
                }
            }
        });

        /*云端连接回调函数*/
        coverHelper.cloudConnectView1.setOnCloudConnectCallback(new CloudPlayerConnectView.ConnectCallback() {
            // A click on the cloud-connect view is forwarded to the bottom view when there is one.
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }

            @Override
            public void onConnect() {
                /*相机A断开连接*/
                getCoverHelper(MonitorAnimateView.this).modeView.performClick();

                /*取消相机A与虚拟相机的映射*/
                int index = getFirstSlotItem(MonitorAnimateView.this).getIndex();
                // The camera id comes from the slot's index before anything resets it;
                // updateRemoteMap then gets that id.
                String cameraId = FinderManager.getInstance().getMachineByLinkIndex(index);
                FinderManager.getInstance().updateRemoteMap(cameraId, "");
                // In view mode 3 the slot keeps its link binding; otherwise it is bound to -1.
                if (getViewMode(MonitorAnimateView.this) != 3) {

                    getFirstSlotItem(MonitorAnimateView.this).bindLinkIndex(-1);
                    // The further reset only runs when the item's link entity still reports a link
                    // index other than -1 after the bind.
                    if (-1 != getFirstSlotItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex()) {
                        applyItemLink(MonitorAnimateView.this, getFirstSlotItem(MonitorAnimateView.this), -1);
                        getFirstSlotItem(MonitorAnimateView.this).getCoverView().getRatioCoverView().setAlpha(0f);
                        getFirstSlotItem(MonitorAnimateView.this).getLinkEntity().getTextureView().setCanShow(false);
                    }

                }
                // refreshItem runs while getIndex still returns the old index; only afterwards is
                // the index set to -2.
                refreshItem(MonitorAnimateView.this, getFirstSlotItem(MonitorAnimateView.this));
                getFirstSlotItem(MonitorAnimateView.this).setIndex(-2);
            }
        });

        // Slot two repeats the first cloud callback with its own mode view and slot item.
        coverHelper.cloudConnectView2.setOnCloudConnectCallback(new CloudPlayerConnectView.ConnectCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }

            @Override
            public void onConnect() {
                /*相机B断开连接*/
                getCoverHelper(MonitorAnimateView.this).modeView2.performClick();

                /*取消相机B与虚拟相机的映射*/
                int index = getSecondSlotItem(MonitorAnimateView.this).getIndex();
                String cameraId = FinderManager.getInstance().getMachineByLinkIndex(index);
                FinderManager.getInstance().updateRemoteMap(cameraId, "");
                if (getViewMode(MonitorAnimateView.this) != 3) {
                    getSecondSlotItem(MonitorAnimateView.this).bindLinkIndex(-1);
                    if (-1 != getSecondSlotItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex()) {
                        applyItemLink(MonitorAnimateView.this, getSecondSlotItem(MonitorAnimateView.this), -1);
                        getSecondSlotItem(MonitorAnimateView.this).getCoverView().getRatioCoverView().setAlpha(0f);
                        getSecondSlotItem(MonitorAnimateView.this).getLinkEntity().getTextureView().setCanShow(false);
                    }
                }
                refreshItem(MonitorAnimateView.this, getSecondSlotItem(MonitorAnimateView.this));
                getSecondSlotItem(MonitorAnimateView.this).setIndex(-2);
            }
        });

        // Slot three repeats the first cloud callback with its own mode view and slot item.
        coverHelper.cloudConnectView3.setOnCloudConnectCallback(new CloudPlayerConnectView.ConnectCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }

            @Override
            public void onConnect() {
                /*相机C断开连接*/
                getCoverHelper(MonitorAnimateView.this).modeView3.performClick();

                /*取消相机C与虚拟相机的映射*/
                int index = getThirdSlotItem(MonitorAnimateView.this).getIndex();
                String cameraId = FinderManager.getInstance().getMachineByLinkIndex(index);
                FinderManager.getInstance().updateRemoteMap(cameraId, "");
                if (getViewMode(MonitorAnimateView.this) != 3) {
                    getThirdSlotItem(MonitorAnimateView.this).bindLinkIndex(-1);
                    if (-1 != getThirdSlotItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex()) {
                        applyItemLink(MonitorAnimateView.this, getThirdSlotItem(MonitorAnimateView.this), -1);
                        getThirdSlotItem(MonitorAnimateView.this).getCoverView().getRatioCoverView().setAlpha(0f);
                        getThirdSlotItem(MonitorAnimateView.this).getLinkEntity().getTextureView().setCanShow(false);
                    }
                }
                refreshItem(MonitorAnimateView.this, getThirdSlotItem(MonitorAnimateView.this));
                getThirdSlotItem(MonitorAnimateView.this).setIndex(-2);
            }
        });


        // Slot four repeats the first cloud callback with its own mode view and slot item.
        coverHelper.cloudConnectView4.setOnCloudConnectCallback(new CloudPlayerConnectView.ConnectCallback() {
            @Override
            public void onClick() {
                if (getBottomView(MonitorAnimateView.this) != null) {
                    getBottomView(MonitorAnimateView.this).onClick();
                }
            }

            @Override
            public void onConnect() {
                /*相机D断开连接*/
                getCoverHelper(MonitorAnimateView.this).modeView4.performClick();

                /*取消相机D与虚拟相机的映射*/
                int index = getFourthSlotItem(MonitorAnimateView.this).getIndex();
                String cameraId = FinderManager.getInstance().getMachineByLinkIndex(index);
                FinderManager.getInstance().updateRemoteMap(cameraId, "");
                if (getViewMode(MonitorAnimateView.this) != 3) {

                    getFourthSlotItem(MonitorAnimateView.this).bindLinkIndex(-1);
                    if (-1 != getFourthSlotItem(MonitorAnimateView.this).getLinkEntity().getLinkIndex()) {
                        applyItemLink(MonitorAnimateView.this, getFourthSlotItem(MonitorAnimateView.this), -1);
                        getFourthSlotItem(MonitorAnimateView.this).getCoverView().getRatioCoverView().setAlpha(0f);
                        getFourthSlotItem(MonitorAnimateView.this).getLinkEntity().getTextureView().setCanShow(false);
                    }
                }
                refreshItem(MonitorAnimateView.this, getFourthSlotItem(MonitorAnimateView.this));
                getFourthSlotItem(MonitorAnimateView.this).setIndex(-2);
            }
        });
        // The player button's needed scale is taken from the first button and stored for all
        // slots.
        playerButtonScale = coverHelper.playerButton.getNeedScale();
        float pairRightX = pairCellWidth + pairLeft + cellGap;
        float borderSizeValue = sideMargin;
        // Player X is the cell's left edge plus the 2 dp sideMargin minus the button's offset
        // width: 90 + 400 + 20 + 4 − 10 = 504 for the right pair cell.
        pairRightPlayerX = (int) (pairRightX + borderSizeValue - coverHelper.playerButton.getOffsetWidth());
        float pairLeftX = pairLeft + borderSizeValue;
        pairLeftPlayerX = (int) (pairLeftX - coverHelper.playerButton.getOffsetWidth());
        pairPlayerY = (int) (pairTop + borderSizeValue - coverHelper.playerButton.getOffsetHeight());
        coverHelper.playerButton.getPlayerBtnCircleWidth();
        ScreenSizeAdapter.getInstance().getCameraHeight();
        gridRightPlayerX = (int) (cellGap + gridLeft + gridCellWidth + borderSizeValue - coverHelper.playerButton.getOffsetWidth());
        gridUpperPlayerY = (int) (gridTop + borderSizeValue - coverHelper.playerButton.getOffsetHeight());
        float gridLeftX = gridLeft + borderSizeValue;
        gridLeftPlayerX = (int) (gridLeftX - coverHelper.playerButton.getOffsetWidth());
        gridLowerPlayerY = (int) (gridTop + gridCellHeight + cellGap + borderSizeValue - coverHelper.playerButton.getOffsetHeight());
        // Mode views and rings are centred vertically on the player button, e.g. player Y 100,
        // button 40 and mode 30 give 105.
        pairModeY = (int) (pairPlayerY + (coverHelper.playerButton.getTotalHeight() - coverHelper.modeView.getViewHeight()) / 2f);
        gridUpperModeY = (int) (gridUpperPlayerY + (coverHelper.playerButton.getTotalHeight() - coverHelper.modeView.getViewHeight()) / 2f);
        gridLowerModeY = (int) (gridLowerPlayerY + (coverHelper.playerButton.getTotalHeight() - coverHelper.modeView.getViewHeight()) / 2f);
        pairRingY = (int) (pairPlayerY + (coverHelper.playerButton.getTotalHeight() - ringParams1.height) / 2f);
        gridUpperRingY = (int) (gridUpperPlayerY + (coverHelper.playerButton.getTotalHeight() - ringParams1.height) / 2f);
        gridLowerRingY = (int) (gridLowerPlayerY + (coverHelper.playerButton.getTotalHeight() - ringParams1.height) / 2f);
        // Tablet shift is applied after the centring, so each derived Y moves by the same
        // landscapeOffset.
        if (ScreenUtils.isTablet(getContext())) {
            int pairPlayerYValue = pairPlayerY;
            int offset = this.landscapeOffset;
            pairPlayerY = pairPlayerYValue + offset;
            gridUpperPlayerY += offset;
            gridLowerPlayerY += offset;
            pairModeY += offset;
            gridUpperModeY += offset;
            gridLowerModeY += offset;
            pairRingY += offset;
            gridUpperRingY += offset;
            gridLowerRingY += offset;
        }
        // Border X values start at the cell's left edge plus sideMargin; pairLeftBorderX and
        // gridLeftBorderX are assigned inside the expressions.
        int pairLeftBorder = pairLeftBorderX = (int) pairLeftX;
        int gapValue = cellGap;
        int pairCellValue = pairCellWidth;
        pairRightBorderX = pairLeftBorder + gapValue + pairCellValue;
        gridRightBorderX = (gridLeftBorderX = (int) gridLeftX) + gapValue + gridCellWidth;
        // Rings sit at the right of the left cell, inset by the border, ring width and a scaled
        // 30; the right ring is one cell plus gap further.
        pairRightRingX = (pairLeftRingX = (int) (pairLeft - borderSizeValue - ringParams1.width + pairCellValue
                - ScreenSizeAdapter.getInstance().scaleWidthRatio(30.0F, scale))) + cellGap + pairCellWidth;
        gridRightRingX = (gridLeftRingX = (int) (gridCellWidth + gridLeft - borderSizeValue - ringParams1.width
                - ScreenSizeAdapter.getInstance().scaleWidthRatio(30.0F, scale))) + cellGap + gridCellWidth;

        TextPaint timePaint = coverHelper.timeLabel1.getPaint();
        // Width of the sample "00:00:00" in the time label's paint is used as every slot's time
        // width.
        float timeTextWidth = timePaint.measureText("00:00:00");
        Paint.FontMetrics timeMetrics = timePaint.getFontMetrics();
        float timeTextHeight = timeMetrics.bottom - timeMetrics.top;
        float timeGlyphHeight = timeMetrics.descent - timeMetrics.ascent;
        firstItem.setTimeWidth(timeTextWidth);
        secondItem.setTimeWidth(timeTextWidth);
        thirdItem.setTimeWidth(timeTextWidth);
        fourthItem.setTimeWidth(timeTextWidth);
        ConstraintLayout.LayoutParams timeParams1 = (ConstraintLayout.LayoutParams) coverHelper.timeLabel1.getLayoutParams();
        // Centres the time text over the control column and puts it directly above the control
        // view: height 600, control bottom 50, control 100 and text 30 give 420.
        timeParams1.rightMargin = (int) (controlRightMargin + (controlWidth - timeTextWidth) / 2f);
        timeParams1.topMargin = (int) (viewHeight - controlParams1.bottomMargin - controlHeight - 0f - timeTextHeight);
        // On tablets controlParams1.bottomMargin already includes landscapeOffset, which raises
        // this top by that much, so adding twice the offset leaves a net shift of one
        // landscapeOffset down.
        if (ScreenUtils.isTablet(getContext())) {
            timeParams1.topMargin += this.landscapeOffset * 2;
        }
        coverHelper.timeLabel1.setLayoutParams(timeParams1);
        ConstraintLayout.LayoutParams timeParams2 = (ConstraintLayout.LayoutParams) coverHelper.timeLabel2.getLayoutParams();
        timeParams2.rightMargin = timeParams1.rightMargin;
        timeParams2.topMargin = timeParams1.topMargin;
        coverHelper.timeLabel2.setLayoutParams(timeParams2);
        ConstraintLayout.LayoutParams timeParams3 = (ConstraintLayout.LayoutParams) coverHelper.timeLabel3.getLayoutParams();
        timeParams3.rightMargin = timeParams1.rightMargin;
        timeParams3.topMargin = timeParams1.topMargin;
        coverHelper.timeLabel3.setLayoutParams(timeParams3);
        ConstraintLayout.LayoutParams timeParams4 = (ConstraintLayout.LayoutParams) coverHelper.timeLabel4.getLayoutParams();
        timeParams4.rightMargin = timeParams1.rightMargin;
        timeParams4.topMargin = timeParams1.topMargin;
        coverHelper.timeLabel4.setLayoutParams(timeParams4);
        // Screen edge offset added to all time X positions below.
        int edgeOffset = ScreenUtils.getEdgeOffset();
        timeRight = timeParams1.rightMargin;
        timeTop = timeParams1.topMargin;
        float pairRightCell = pairCellWidth + pairLeft;
        int gapLength = cellGap;
        float edgeOffsetValue = edgeOffset;
        pairRightTimeX = pairRightCell + gapLength + edgeOffsetValue;
        pairLeftTimeX = pairLeft + edgeOffsetValue;
        float textScale = timeTextScale;
        // How far each side of the time text moves when scaled around its centre: width 120 and
        // scale 0.8 give 12; only the grid X values subtract it.
        float timeShiftX = timeTextWidth * (1f - textScale) / 2f;
        gridRightTimeX = gridCellWidth + gridLeft + gapLength - timeShiftX + edgeOffsetValue;
        gridLeftTimeX = gridLeft - timeShiftX + edgeOffsetValue;
        // Same idea vertically, using glyph height (descent − ascent), applied to the grid and
        // pair time Y values.
        float timeShiftY = timeGlyphHeight * (1f - textScale) / 2f;
        gridUpperTimeY = gridUpperLabelTop - timeShiftY;
        gridLowerTimeY = gridLowerLabelTop - timeShiftY;
        pairTimeY = pairLabelTop - timeShiftY;

        // Tablet-only block, run after every translation field has been computed from the
        // unshifted margins.
        if (ScreenUtils.isTablet(getContext())) {
            ConstraintLayout.LayoutParams parentParams1 = (ConstraintLayout.LayoutParams) coverHelper.textureParent1.getLayoutParams();
            ConstraintLayout.LayoutParams parentParams2 = (ConstraintLayout.LayoutParams) coverHelper.textureParent2.getLayoutParams();
            ConstraintLayout.LayoutParams parentParams3 = (ConstraintLayout.LayoutParams) coverHelper.textureParent3.getLayoutParams();
            ConstraintLayout.LayoutParams parentParams4 = (ConstraintLayout.LayoutParams) coverHelper.textureParent4.getLayoutParams();
            // All four texture parents get landscapeOffset as top margin.
            parentParams2.topMargin = parentParams1.topMargin = this.landscapeOffset;
            parentParams3.topMargin = parentParams1.topMargin;
            parentParams4.topMargin = parentParams1.topMargin;
            coverHelper.textureParent1.setLayoutParams(parentParams1);
            coverHelper.textureParent2.setLayoutParams(parentParams2);
            coverHelper.textureParent3.setLayoutParams(parentParams3);
            coverHelper.textureParent4.setLayoutParams(parentParams4);

            ConstraintLayout.LayoutParams bottomBarParams = (ConstraintLayout.LayoutParams) coverHelper.bottomBar.getLayoutParams();
            bottomBarParams.bottomMargin = this.landscapeOffset;
            coverHelper.bottomBar.setLayoutParams(bottomBarParams);

            // Camera labels move by landscapeOffset only now, so the camera label translations
            // above keep their unshifted base.
            cameraLabelParams1.bottomMargin += this.landscapeOffset;
            coverHelper.cameraLabel1.setLayoutParams(cameraLabelParams1);

            cameraLabelParams2.bottomMargin += this.landscapeOffset;
            coverHelper.cameraLabel2.setLayoutParams(cameraLabelParams2);

            cameraLabelParams3.bottomMargin += this.landscapeOffset;
            coverHelper.cameraLabel3.setLayoutParams(cameraLabelParams3);

            cameraLabelParams4.bottomMargin += this.landscapeOffset;
            coverHelper.cameraLabel4.setLayoutParams(cameraLabelParams4);

            // Restacks the connect-cameras label above the shifted camera label 1.
            ConstraintLayout.LayoutParams connectLabelTabletParams = (ConstraintLayout.LayoutParams) coverHelper.connectCamerasLabel.getLayoutParams();
            connectLabelTabletParams.bottomMargin = cameraLabelParams1.bottomMargin + coverHelper.cameraLabel1.getTotalHeight();
            coverHelper.connectCamerasLabel.setLayoutParams(connectLabelTabletParams);

            connectParams.bottomMargin += this.landscapeOffset;
            coverHelper.connectView.setLayoutParams(connectParams);

            // Letter A moves down by landscapeOffset and C's bottom margin is set to match it
            // again.
            textLayoutParamA.topMargin += this.landscapeOffset;
            coverHelper.letterLabelA.setLayoutParams(textLayoutParamA);
            textLayoutParamC.bottomMargin = textLayoutParamA.topMargin;
            coverHelper.letterLabelC.setLayoutParams(textLayoutParamC);
        }

        // The suspended flag is cleared before suspend is called.
        setSuspendedState(false);
        suspend();

        coverHelper.switchButton.setAlpha(0.2f);
        coverHelper.switchButton.setEnabled(false);

        // The add-camera entry is shown and laid out only on non-foldable screens.
        if (!ScreenUtils.isFoldable(getContext())) {
            coverHelper.addCameraEntry.setVisibility(View.VISIBLE);

            // Icon side is 1.1 times scaleDimen(70) times density.
            int size = (int) (ScreenSizeAdapter.getInstance().scaleDimen(70) * ScreenSizeAdapter.getInstance().getDensity());
            ConstraintLayout.LayoutParams addIconParams = (ConstraintLayout.LayoutParams) coverHelper.addCameraIcon.getLayoutParams();
            addIconParams.height = addIconParams.width = (int) (size * 1.1f);
            coverHelper.addCameraIcon.setLayoutParams(addIconParams);
            ConstraintLayout.LayoutParams addTextParams = (ConstraintLayout.LayoutParams) coverHelper.addCameraText.getLayoutParams();
            addTextParams.leftMargin = ScreenSizeAdapter.getInstance().scaleDimen(20);
            coverHelper.addCameraText.setLayoutParams(addTextParams);
            coverHelper.addCameraText.setContentTypeFace(FilmApp.getAppTypeface());
            coverHelper.addCameraText.setSize(0, ScreenSizeAdapter.getInstance().getTextScale());
            coverHelper.addCameraText.setTextColor(getResources().getColor(R.color.colorTransmitBlue, null));
            // Entry width is the measured ADD_CLOUD_CAMERA text plus the icon width and the text's
            // left margin.
            int entryWidth = (int) coverHelper.addCameraText.getPaint().measureText(getResources().getString(R.string.ADD_CLOUD_CAMERA))
                    + addIconParams.width + addTextParams.leftMargin;


            ConstraintLayout.LayoutParams addEntryParams = (ConstraintLayout.LayoutParams) coverHelper.addCameraEntry.getLayoutParams();
            // Traced with viewWidth 1000 (half 500), switch right 40, width 138, connect width 200
            // and entry 150: (500 − 278 − 150)/2 = 36, so rightMargin is 214; a wider entry makes
            // the term negative.
            int totalSpace = viewWidth / 2;
            int switchRightMargin = buttonParams.rightMargin;
            int switchWidth = buttonParams.width;

            // 入口居中于开关按钮与连接视图之间
            addEntryParams.rightMargin = switchRightMargin + switchWidth
                    + (totalSpace - (switchRightMargin + switchWidth + connectParams.width / 2) - entryWidth) / 2;

            // The entry shares the switch button's bottom margin.
            addEntryParams.bottomMargin = buttonParams.bottomMargin;
            addEntryParams.topMargin = ScreenSizeAdapter.getInstance().scaleDimen(15);
            coverHelper.addCameraEntry.setLayoutParams(addEntryParams);
            // A click calls the bottom view's onAddClick when there is one.
            coverHelper.addCameraEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBottomView(MonitorAnimateView.this) != null) {
                        getBottomView(MonitorAnimateView.this).onAddClick();
                    }
                }
            });

            ViewGroup addCameraGroup = coverHelper.addCameraEntry;
            addCameraGroup.setOnTouchListener(new PressScaleTouchListener(addCameraGroup));
            // Traced: fullWidth 2400 and status bar 100 give (int)1150.0 = 1150, then integer
            // halving gives 575.
            if (ScreenSizeAdapter.getInstance().getCutoutScale() >= 2.0F) {
                cutoutInset = (int) ((fullWidth - ScreenUtils.statusBarSize) / 2f) / 2;
            } else {
                cutoutInset = 0;
            }
            entryTranslationY = connectTranslationY;
        }

        // Runs last, after every field above has its final value.
        buildLayoutInternal();
    }

}
