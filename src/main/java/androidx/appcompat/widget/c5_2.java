/*
 * Decorates views with cached drop shadows and drives a tab strip. The shadow path builds one
 * radial-gradient bitmap per colour, radius and shape and keeps it in DrawableCache. It then cuts
 * a nine-patch from that bitmap and wraps the view's existing background in a ShadowedDrawable.
 * The tab helpers work on lists of tab views and TabData matched by index: k shows, titles and
 * backs the buttons, and g activates one tab and can bounce its icons through f and c. Both finish
 * with j, which picks icons, shadow and title colour from each view's activated state.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.recyclerview.widget.x_2;
import androidx.viewpager.widget.FlowPager;

import kotlin.collections.CollectionsKt;
import util.ListUtils;

import app.actions.DrawableCache;
import app.actions.ShadowDetails;
import app.actions.ShadowedDrawable;
import app.assets.ViewBindingsKt;
import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;
import app.contracts.TextDirections;
import functions.BinaryFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.NinePatchFactory;
import app.profile.VideoMath;
import shapes.ShapeMapper;
import app.ui.ActionTouchListener;
import app.ui.ConstantStringFunction;
import app.ui.JoinedPairsFunction;
import app.ui.TabData;
import app.ui.TabPageListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatTags;

import com.sellerex.id.R;
import com.sellerex.id.view.EdgeAntialiasingImageView;
import com.sellerex.id.view.SubPageTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class c5_2 {
    // Bits 1, 2, 4, 8 and 16 of defaults stand for colour, blur radius, offset, corner radius and
    // shape. The dp defaults 8, 3 and 12 are multiplied by TextDirections.density, so at density 2
    // they become 16, 6 and 24 px.
    public static void a(View view, int color, float blurRadius, float offset, float cornerRadius, int shape, int defaults) {
        // Each set bit of defaults replaces the matching argument with its default value.
        if ((defaults & 1) != 0) {
            color = 335544320;
        }
        if ((defaults & 2) != 0) {
            ShadowedDrawable.Companion companion = ShadowedDrawable.Companion;
            blurRadius = 8 * TextDirections.density;
        }
        if ((defaults & 4) != 0) {
            ShadowedDrawable.Companion companion = ShadowedDrawable.Companion;
            offset = 3 * TextDirections.density;
        }
        if ((defaults & 8) != 0) {
            ShadowedDrawable.Companion companion = ShadowedDrawable.Companion;
            cornerRadius = 12 * TextDirections.density;
        }
        if ((defaults & 0x10) != 0) {
            shape = 4;
        }

        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNull(shape, "shape");
        // The gradient radius is 1.4 times the blur, so a blur of 16 px gives a shadowRadius of
        // 22.4.
        float shadowRadius = blurRadius * 1.4F;
        DrawableCache drawableCache = DrawableCache.INSTANCE;
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Offset is not part of the key, so shadows that differ only in offset share one bitmap;
        // cache hits rely on how ShadowDetails compares.
        ShadowDetails details = new ShadowDetails(color, shadowRadius, cornerRadius, shape);
        Map bitmaps = DrawableCache.bitmaps;
        // The shadow bitmap is built once per key and cached.
        if (!bitmaps.containsKey(details)) {
            // The second containsKey, made under the lock, stops two threads that both missed from
            // each building and storing a bitmap.
            synchronized (drawableCache) {
                if (!bitmaps.containsKey(details)) {
                    // Inset is the corner radius beyond half the shadow radius, never negative.
                    // With corner 24 and shadowRadius 22.4, inset is 24 - 11.2 = 12.8 and
                    // outerRadius is 35.2, and width is twice VideoMath.roundToInt of that.
                    float inset = Math.max(0.0F, cornerRadius - shadowRadius / 2.0F);
                    float outerRadius = shadowRadius + inset;
                    int width = VideoMath.roundToInt(outerRadius) * 2;
                    // Height follows the ShapeMapper ordinal: 0 and 2 give half the width plus
                    // one, 1 gives a two-pixel strip and 3 gives a square, so a width of 70 yields
                    // 36, 2 or 70. Any other ordinal throws.
                    int heightOrdinal = ShapeMapper.ordinal(shape);
                    int height;
                    if (heightOrdinal != 0) {
                        if (heightOrdinal == 1) {
                            height = 2;
                        } else if (heightOrdinal != 2) {
                            if (heightOrdinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            height = width;
                        } else {
                            height = width / 2 + 1;
                        }
                    } else {
                        height = width / 2 + 1;
                    }
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    float centerX = width / 2.0F;
                    int centerOrdinal = ShapeMapper.ordinal(shape);
                    float centerY;
                    // The gradient centre sits on the bottom row for ordinal 0, on the top row for
                    // ordinal 2 and at mid-height for 1 and 3. As a result, the half-height
                    // bitmaps hold the upper or lower half of the round shadow.
                    if (centerOrdinal != 0) {
                        if (centerOrdinal != 1) {
                            if (centerOrdinal == 2) {
                                centerY = 1.0F;
                            } else {
                                if (centerOrdinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                centerY = height / 2.0F;
                            }
                        } else {
                            centerY = height / 2.0F;
                        }
                    } else {
                        centerY = height - 1.0F;
                    }

                    Paint paint = new Paint(5);
                    paint.setStyle(Paint.Style.FILL);
                    // Colour stays solid from the centre out to inset/outerRadius of the radius
                    // (12.8 / 35.2, about 0.36). It then fades to alpha 0 at radius centerX, and
                    // CLAMP keeps pixels past that radius transparent.
                    int[] iArr = {color, color, ColorUtils.setAlphaComponent(color, 0)};
                    float[] fArr = {0.0F, inset / outerRadius, 1.0F};
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    paint.setShader(new RadialGradient(centerX, centerY, centerX, iArr, fArr, tileMode));
                    new Canvas(createBitmap).drawPaint(paint);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, heig\u2026nt)\n                    }");
                    bitmaps.put(details, createBitmap);
                }
                Unit unit = Unit.INSTANCE;
            }
        }

        // The bitmap is read back outside the lock; if none is found, the view is left unchanged.
        Bitmap bitmap = (Bitmap) bitmaps.get(details);
        NinePatchDrawable ninePatch;
        if (bitmap != null) {
            // The horizontal bounds passed to NinePatchFactory.create sit around the centre: left
            // is one pixel short of half the width and the right bound is width - left, so a width
            // of 70 gives 34 and 36.
            int left = bitmap.getWidth() / 2 - 1;
            int topOrdinal = ShapeMapper.ordinal(shape);
            int top;
            // Vertical bounds follow the shape: ordinal 0 uses height - 2 to height, and ordinal 2
            // uses 0 to 2. Ordinals 1 and 3 use half the height less one and the height minus
            // that, so a 70-pixel square gives 34 and 36.
            if (topOrdinal != 0) {
                if (topOrdinal != 1) {
                    if (topOrdinal == 2) {
                        top = 0;
                    } else {
                        if (topOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        top = bitmap.getHeight() / 2 - 1;
                    }
                } else {
                    top = bitmap.getHeight() / 2 - 1;
                }
            } else {
                top = bitmap.getHeight() - 2;
            }
            int bottomOrdinal = ShapeMapper.ordinal(shape);
            int bottom;
            if (bottomOrdinal != 0) {
                if (bottomOrdinal != 1) {
                    if (bottomOrdinal == 2) {
                        bottom = 2;
                    } else {
                        if (bottomOrdinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        bottom = bitmap.getHeight() - top;
                    }
                } else {
                    bottom = bitmap.getHeight() - top;
                }
            } else {
                bottom = bitmap.getHeight();
            }
            ninePatch = NinePatchFactory.create(resources, bitmap, left, top, bitmap.getWidth() - left, bottom);
        } else {
            ninePatch = null;
        }

        // This step is skipped when the background is already a ShadowedDrawable, so calling again
        // does not nest shadows. Otherwise the view must already have a background, or the null
        // check below throws.
        if (ninePatch != null && !(view.getBackground() instanceof ShadowedDrawable)) {
            float halfRadius = shadowRadius / 2;
            int roundToInt = VideoMath.roundToInt(halfRadius);
            int leftOrdinal = ShapeMapper.ordinal(shape);
            // For the values passed to ShadowedDrawable, ordinals 0 and 3 take half radius minus
            // offset on the left and ordinals 2 and 3 take half radius plus offset on the right,
            // while others take 0. With half radius 11.2 and offset 6, these are
            // VideoMath.roundToInt of 5.2 and 17.2.
            int newLeft = leftOrdinal != 0 && leftOrdinal != 3 ? 0 : VideoMath.roundToInt(halfRadius - offset);
            int rightOrdinal = ShapeMapper.ordinal(shape);
            int newRight = rightOrdinal != 2 && rightOrdinal != 3 ? 0 : VideoMath.roundToInt(halfRadius + offset);
            Drawable background = view.getBackground();
            Intrinsics.checkNotNullExpressionValue(background, "this.background");

            ShadowedDrawable shadowDrawable = new ShadowedDrawable(background, ninePatch, roundToInt, roundToInt, newLeft, newRight);
            WeakHashMap<View, String> tags = ViewCompatTags.tags;
            ViewCompat.setBackground(view, shadowDrawable);
        }
    }

    // A given function1 decides the appended text. Without one, CharSequences go in as they are,
    // null appends the text "null" through StringBuilder, a Character appends as one char, and
    // anything else goes through String.valueOf.
    public static final void b(StringBuilder sb, Object obj, Function1 function1) {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    // Returns an unstarted bounce that lifts the view newHeight dp over 120 ms and then settles it
    // back to 0 over 80 ms, each step with its own easing curve. For newHeight 13 at density 2,
    // the peak translationY is -26 px.
    public static final AnimatorSet c(EdgeAntialiasingImageView view, int newHeight) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "translationY", new float[]{-newHeight * TextDirections.density});
        objectAnimator1.setInterpolator((TimeInterpolator) PathInterpolatorCompat.create(0.35F, 0.1F, 0.35F, 1.0F));
        objectAnimator1.setDuration(120L);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F});
        objectAnimator2.setInterpolator((TimeInterpolator) PathInterpolatorCompat.create(0.85F, 0.0F, 0.5F, 1.0F));
        objectAnimator2.setDuration(80L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimator1, objectAnimator2);
        return animatorSet;
    }

    // The parameter is already a SubPageTabLayout, so the instanceof test only skips a null
    // layout. Titles become titleKey with replacements built from pairArr, and the view pager is
    // then detached.
    public static final void d(SubPageTabLayout layout, String titleKey, Pair... pairArr) {
        SubPageTabLayout it = layout;
        Intrinsics.checkNotNullParameter(titleKey, "titleKey");
        if (it instanceof SubPageTabLayout) {
            SubPageTabLayout subPageTabLayout = it;
            subPageTabLayout.setGetTitleKey(new ConstantStringFunction(titleKey));
            subPageTabLayout.setGetTitleReplacements(new JoinedPairsFunction(pairArr));
            subPageTabLayout.detachViewPager();
        }
    }

    // Nothing happens when context is null. Otherwise a page listener sharing arrayList and
    // tabData is added to pager when one is given. Each element of arrayList, which must be a
    // View, then gets a touch listener holding binaryFunction and its own position.
    public static final void e(Context context, ArrayList arrayList, Function0 tabData, FlowPager pager, BinaryFunction binaryFunction) {
        Intrinsics.checkNotNullParameter(tabData, "tabData");
        if (context != null) {
            if (pager != null) {
                pager.addOnPageChangeListener(new TabPageListener(context, arrayList, tabData));
            }
            int index = 0;
            for (Object item : arrayList) {
                int index2 = index + 1;
                // A negative index means the int counter wrapped past Integer.MAX_VALUE; the same
                // guard appears in every indexed loop here.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                View view = (View) item;
                view.setOnTouchListener(new ActionTouchListener(binaryFunction, view, index));
                index = index2;
            }
        }
    }

    // Both icons bounce 13 dp, the right one 40 ms behind the left, after a 20 ms start delay. The
    // left runs from 20 to 220 ms and the right from 60 to 260 ms.
    public static void f(EdgeAntialiasingImageView view, EdgeAntialiasingImageView view2) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animatorArr = new Animator[2];
        animatorArr[0] = c(view, 13);
        Animator rightAnimator = c(view2, 13);
        rightAnimator.setStartDelay(40L);
        Unit unit = Unit.INSTANCE;
        animatorArr[1] = rightAnimator;
        animatorSet.playTogether(animatorArr);
        animatorSet.setStartDelay(20L);
        animatorSet.start();
    }

    // Only the view at activePosition is activated, so a position outside the list activates none.
    // With isAnimate, the active view must contain tab_icon_left and tab_icon_right, or the null
    // checks throw. j runs last because it styles each tab from the activated flags just set.
    public static final void g(Context context, List list, List list2, int activePosition, boolean isAnimate) {
        Intrinsics.checkNotNullParameter(list, "tabViews");
        Intrinsics.checkNotNullParameter(list2, "tabData");
        if (context != null) {
            int index = 0;
            for (Object item : list) {
                int index2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                View view = (View) item;
                boolean isActive = index == activePosition;
                view.setActivated(isActive);
                if (isActive && isAnimate) {
                    EdgeAntialiasingImageView imageView = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_left);
                    Intrinsics.checkNotNullExpressionValue(imageView, "view.tab_icon_left");
                    EdgeAntialiasingImageView imageView2 = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_right);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "view.tab_icon_right");
                    f(imageView, imageView2);
                }
                index = index2;
            }

            j(list, list2);
        }
    }

    // API 26 and up use the platform tooltip; below that the compat handler shows it on long click
    // and hover, and empty or null text removes it.
    public static void h(View view, CharSequence text) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(text);
        } else {
            TooltipCompatHandler.setTooltipText(view, text);
        }
    }

    // Looks up attr in the platform Animation_Activity style and returns its resource id, or -1
    // when none is set; recycle releases the TypedArray after the read.
    public static int i(Context context, int attr) {
        TypedArray arr = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = arr.getResourceId(0, -1);
        arr.recycle();
        return resourceId;
    }

    // Views at or past tabData's size are left alone. Active tabs get the normal icons, the
    // tab_icon_shadows background and a black title, while others get the disabled icons, no
    // background and a gray60 title. A missing TabData or null key leaves that icon as it was, and
    // every styled view must hold tab_icon and tab_title.
    public static final void j(List list, List list2) {
        int tabDatasCount = list2.size();

        int index = 0;
        for (Object item : list) {
            int index2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) item;
            if (index < tabDatasCount) {
                if (view.isActivated()) {
                    TabData tabData = (TabData) ListUtils.getOrNull(index, list2);

                    String leftIconKey = null;
                    if (tabData != null) {
                        leftIconKey = tabData.leftIconKey;
                    }
                    if (leftIconKey != null) {
                        EdgeAntialiasingImageView imageView = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_left);
                        Intrinsics.checkNotNullExpressionValue(imageView, "view.tab_icon_left");
                        ViewBindingsKt.setImageAsset(imageView, leftIconKey, true);
                    }
                    TabData tabData2 = (TabData) ListUtils.getOrNull(index, list2);
                    String rightIconKey = null;
                    if (tabData2 != null) {
                        rightIconKey = tabData2.rightIconKey;
                    }
                    if (rightIconKey != null) {
                        EdgeAntialiasingImageView imageView2 = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_right);
                        Intrinsics.checkNotNullExpressionValue(imageView2, "view.tab_icon_right");
                        ViewBindingsKt.setImageAsset(imageView2, rightIconKey, true);
                    }
                    ((RelativeLayout) view.findViewById(R.id.tab_icon)).setBackgroundResource(R.drawable.tab_icon_shadows);
                    ((TextView) view.findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.black));
                } else {
                    TabData tabData5 = (TabData) ListUtils.getOrNull(index, list2);
                    String leftDiabledIconKey = null;
                    if (tabData5 != null) {
                        leftDiabledIconKey = tabData5.leftIconDisabledKey;
                    }
                    if (leftDiabledIconKey != null) {
                        EdgeAntialiasingImageView imageView3 = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_left);
                        Intrinsics.checkNotNullExpressionValue(imageView3, "view.tab_icon_left");
                        ViewBindingsKt.setImageAsset(imageView3, leftDiabledIconKey, true);
                    }
                    TabData tabData6 = (TabData) ListUtils.getOrNull(index, list2);
                    String rightDisabledIconKey = null;
                    if (tabData6 != null) {
                        rightDisabledIconKey = tabData6.rightIconDisabledKey;
                    }
                    if (rightDisabledIconKey != null) {
                        EdgeAntialiasingImageView imageView4 = (EdgeAntialiasingImageView) view.findViewById(R.id.tab_icon_right);
                        Intrinsics.checkNotNullExpressionValue(imageView4, "view.tab_icon_right");
                        ViewBindingsKt.setImageAsset(imageView4, rightDisabledIconKey, true);
                    }
                    RelativeLayout tabLayout = (RelativeLayout) view.findViewById(R.id.tab_icon);
                    WeakHashMap<View, String> tags = ViewCompatTags.tags;
                    ViewCompat.setBackground(tabLayout, (Drawable) null);
                    ((TextView) view.findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(view.getContext(), R.color.gray60));
                }
            }
            index = index2;
        }
    }

    // Shows the first tabData.size() views (visibility 0, VISIBLE) and hides the rest (8, GONE),
    // then titles the shown ones from their titleKey. When x_2.p(resources) is false, it also
    // picks a background by position. A null context does nothing.
    public static final void k(Context context, ArrayList arrayList, List list) {
        Intrinsics.checkNotNullParameter(list, "tabData");
        if (context != null) {
            int tabDatasCount = list.size();

            int index = 0;
            for (Object item : arrayList) {
                int index2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                View view = (View) item;
                if (index < tabDatasCount) {
                    view.setVisibility(0);
                    TabData tabData = (TabData) ListUtils.getOrNull(index, list);
                    if (tabData != null) {
                        String localizedKey = tabData.titleKey;
                        if (localizedKey != null) {
                            TextView textView = (TextView) view.findViewById(R.id.tab_title);
                            Intrinsics.checkNotNullExpressionValue(textView, "view.tab_title");
                            ViewBindingsKt.setLocalizedText(textView, localizedKey, (Map) null);
                        }
                    }
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                    if (!x_2.p(resources)) {
                        // A lone tab uses tab_button_single; with three tabs, index 0 gets
                        // tab_button_start, 1 gets tab_button_middle and 2 gets tab_button_end.
                        view.setBackgroundResource(tabDatasCount == 1 ? R.drawable.tab_button_single : index == 0 ? R.drawable.tab_button_start : index == tabDatasCount + -1 ? R.drawable.tab_button_end : R.drawable.tab_button_middle);
                    }
                } else {
                    view.setVisibility(8);
                }
                index = index2;
            }

            j(arrayList, list);
        }
    }
}
