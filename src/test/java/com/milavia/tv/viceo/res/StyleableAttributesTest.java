package com.milavia.tv.viceo.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

/**
 * Each custom view reads its declare-styleable attributes as the app's layouts set them.
 * Rule (as in LayoutInflationTest): a view whose class is not on the class path yet is not checked,
 * and the test prints which.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleableAttributesTest {

    private final Context context = LayoutInflationTest.themed();

    /** The app layouts that hold a view of the class and whose view classes are all built. */
    private List<String> layoutsHolding(String className) throws Exception {
        List<String> out = new ArrayList<>();
        for (String name : LayoutInflationTest.appLayouts()) {
            int id = R.layout.class.getField(name).getInt(null);
            if (holds(id, className) && LayoutInflationTest.missingClass(context, id) == null) out.add(name);
        }
        assertFalse("no built layout holds " + className, out.isEmpty());
        return out;
    }

    /** Inflates and measures the layout, and returns its views of the class. */
    private List<View> viewsOf(String layout, String className) throws Exception {
        View root = LayoutInflater.from(context).inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(context), false);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        List<View> found = new ArrayList<>();
        collect(root, Class.forName(className), found);
        return found;
    }

    private List<View> inflatedViewsOf(String className) throws Exception {
        return viewsOf(layoutsHolding(className).get(0), className);
    }

    private boolean holds(int layout, String className) throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(layout);
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e == XmlPullParser.START_TAG && className.equals(parser.getName())) return true;
        }
        return false;
    }

    private static void collect(View v, Class<?> cls, List<View> out) {
        if (cls.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
        }
    }

    private int px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    interface Check {
        void run(String cls) throws Exception;
    }

    @Test
    public void eachBuiltCustomViewReadsItsAttributes() throws Exception {
        Map<String, Check> checks = new LinkedHashMap<>();
        checks.put("com.milavia.tv.viceo.widegt.TopBar", cls -> {
            TextView centre = inflatedViewsOf(cls).get(0).findViewById(R.id.topBar_centre);
            assertEquals(context.getString(R.string.registe), centre.getText().toString());
            assertEquals(context.getResources().getColor(R.color.color_333333), centre.getCurrentTextColor());
            assertEquals(px(17), Math.round(centre.getTextSize()));
        });
        checks.put("com.milavia.tv.viceo.widegt.ImageTextButton", cls -> {
            Rect b = ((TextView) inflatedViewsOf(cls).get(0)).getCompoundDrawables()[1].getBounds();
            assertEquals(px(30), b.width());
            assertEquals(px(20), b.height());
        });
        checks.put("com.milavia.tv.viceo.widegt.LeftImageTextButton", cls -> {
            // No layout of the app holds one either.
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.litb_left_image, "@drawable/share_weixin")
                    .addAttribute(R.attr.litb_scale_width, "18px").addAttribute(R.attr.litb_scale_height, "12px").build();
            TextView left = (TextView) Class.forName(cls).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            left.measure(0, 0);
            assertNotNull(left.getCompoundDrawables()[0]);
            assertEquals(18, field(left, "scaleWidth"));
            assertEquals(12, field(left, "scaleHeight"));
        });
        checks.put("com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView", cls -> {
            TextView price = (TextView) inflatedViewsOf(cls).get(0);
            assertEquals(context.getResources().getColor(R.color.main_theme_color), price.getCurrentTextColor());
            assertEquals(px(15), field(price, "mTextSize"));
        });
        checks.put("com.milavia.tv.fscommon.widget.PathImageView", cls -> {
            // No layout of the app holds a PathImageView: the attributes come as a layout would give them.
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.borderwidth, "2dp").build();
            View image = (View) Class.forName(cls).getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            assertEquals((float) px(2), (float) field(image, "mBorderWidth"), 0f);
        });
        checks.put("com.milavia.tv.viceo.widegt.LoadingExceptionView", cls -> {
            // activity_goods_play (a player screen) is the one layout that sets is_dark
            for (String layout : layoutsHolding(cls)) {
                for (View v : viewsOf(layout, cls)) {
                    assertEquals(layout, layout.equals("activity_goods_play") ? "dark" : null, ((ViewGroup) v).getChildAt(0).getTag());
                }
            }
        });
        List<String> notBuilt = new ArrayList<>();
        for (Map.Entry<String, Check> e : checks.entrySet()) {
            if (LayoutInflationTest.loadable(e.getKey())) e.getValue().run(e.getKey());
            else notBuilt.add(e.getKey());
        }
        System.out.println("custom views not in the build yet, not checked: " + notBuilt);
        assertTrue(notBuilt.size() < checks.size());
    }
}
