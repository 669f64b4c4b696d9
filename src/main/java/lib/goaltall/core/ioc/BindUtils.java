/*
 * Fills in an Android component by reflection. A class-level LibLayout supplies a layout id that
 * is passed to setContentView. LibView annotations on fields supply view ids, and the findViewById
 * result for each id is written into its field. Inject runs the layout step first, because views
 * can only be found after the layout is set. Failures are printed and skipped, not thrown, so a
 * failed field is left unassigned.
 */
package lib.goaltall.core.ioc;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lib.goaltall.core.ioc.annotation.LibLayout;
import lib.goaltall.core.ioc.annotation.LibView;

/**
 * 描述：view注入
 */

public class BindUtils {
    public static void Inject(Context activity) {
        InjectLayout(activity);
        InjectView(activity);
    }

    public static void InjectLayout(Context activity) {
        Class cla = activity.getClass();
        LibLayout layoutId = (LibLayout) cla.getAnnotation(LibLayout.class);
        if (null != layoutId) {
            //获取注解
            int layoutID = layoutId.value();
            try {
                //获取方法
                Method setContentViewMethod = cla.getMethod("setContentView", new Class[]{int.class});
                //执行方法
                setContentViewMethod.invoke(activity, layoutID);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public static void InjectView(Context activity) {
        //获取字节码
        Class cla = activity.getClass();
        //获取所有字段
        Field[] fields = cla.getDeclaredFields();
        for (Field field : fields) {
            //获取字段注解
            LibView libView = field.getAnnotation(LibView.class);
            if (null != libView) {
                //获取注解id值
                int viewid = libView.value();
                try {
                    //获取方法
                    Method findViewByIdMethod = cla.getMethod("findViewById", new Class[]{int.class});
                    //获取方法返回值
                    Object resView = findViewByIdMethod.invoke(activity, viewid);
                    //设置私有属性可访问
                    field.setAccessible(true);
                    //赋值
                    field.set(activity, resView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
