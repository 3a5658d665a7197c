// Stand-in for ButterKnife (both generations the tree calls: 8-style bind with the generated
// <Class>_ViewBinder, 6-style inject/reset with the generated <Class>$$ViewInjector); one class
// can serve both only this way. The annotations stay the served 8.2.1 jar.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import butterknife.internal.ViewBinder;

public final class ButterKnife {
    private ButterKnife() {
    }

    /**
     * Ignores the mode; in JMessage the notification mode decides how incoming messages notify the
     * user.
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target, butterknife.internal.Finder.ACTIVITY);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, butterknife.internal.Finder.VIEW);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target, butterknife.internal.Finder.DIALOG);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, butterknife.internal.Finder.VIEW);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(Object target, Object source, butterknife.internal.Finder finder) {
        // Looks the binder up by reflection on every call, whereas ButterKnife caches the binder
        // it finds for each class.
        for (Class<?> c = target.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(c.getName() + "_ViewBinder", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return ((ViewBinder<Object>) binder.newInstance()).bind(finder, target, source);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
            }
        };
    }

    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    private static void inject(Object target, Object source, Finder finder) {
        Method m = injector(target, "inject");
        if (m != null) {
            call(m, target, finder, target, source);
        }
    }

    public static void reset(Object target) {
        Method m = injector(target, "reset");
        if (m != null) {
            call(m, target, target);
        }
    }

    private static Method injector(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null && !isFramework(c); c = c.getSuperclass()) {
            try {
                Class<?> injector = Class.forName(c.getName() + "$$ViewInjector", true, c.getClassLoader());
                for (Method m : injector.getMethods()) {
                    if (m.getName().equals(name)) {
                        return m;
                    }
                }
            } catch (ClassNotFoundException e) {
                // no injector for this class: look at its superclass
            }
        }
        return null;
    }

    private static void call(Method m, Object target, Object... args) {
        try {
            m.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to inject views for " + target.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            throw new RuntimeException("Unable to inject views for " + target.getClass().getName(), t);
        }
    }

    private static boolean isFramework(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    /** 6-style view lookup, as the $$ViewInjector classes call it. */
    public enum Finder {
        VIEW(butterknife.internal.Finder.VIEW),
        ACTIVITY(butterknife.internal.Finder.ACTIVITY),
        DIALOG(butterknife.internal.Finder.DIALOG);

        private final butterknife.internal.Finder finder;

        Finder(butterknife.internal.Finder finder) {
            this.finder = finder;
        }

        public View findRequiredView(Object source, int id, String who) {
            return finder.findRequiredView(source, id, who);
        }
    }
}
