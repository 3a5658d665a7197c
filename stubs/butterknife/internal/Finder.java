// Stand-in for ButterKnife 8.2's Finder: finds views by id in a view, activity or dialog, as the
// tree's generated _ViewBinder/_ViewBinding and $$ViewInjector classes call it.
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public enum Finder {
    VIEW {
        @Override
        protected View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }

        @Override
        protected String describe(Object source, int id) {
            return ((View) source).getContext().getResources().getResourceEntryName(id);
        }
    },
    ACTIVITY {
        @Override
        protected View findView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }

        @Override
        protected String describe(Object source, int id) {
            return ((Activity) source).getResources().getResourceEntryName(id);
        }
    },
    DIALOG {
        @Override
        protected View findView(Object source, int id) {
            return ((Dialog) source).findViewById(id);
        }

        @Override
        protected String describe(Object source, int id) {
            return ((Dialog) source).getContext().getResources().getResourceEntryName(id);
        }
    };

    protected abstract View findView(Object source, int id);

    protected abstract String describe(Object source, int id);

    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            // ButterKnife's message goes on with a hint to mark an optional view @Nullable; this
            // stub's ends at "was not found."
            throw new IllegalStateException("Required view '" + describe(source, id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    public View findOptionalView(Object source, int id) {
        return findView(source, id);
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public <T> T findOptionalViewAsType(Object source, int id, String who, Class<T> cls) {
        return castView(findView(source, id), id, who, cls);
    }

    public <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID " + id
                    + " for " + who + " was of the wrong type.", e);
        }
    }
}
