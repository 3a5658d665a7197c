// Stand-in for ButterKnife 8's ViewBinder: what the tree's generated _ViewBinder classes implement.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
