// Stand-in for JMessage's SafeCursor (the vendor's IM SDK, never used here): a cursor handed to
// another thread; it is closed on the executor that serialises the database work.
package cn.jpush.im.android.database;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.concurrent.Executor;

final class SafeCursor extends CursorWrapper {
    private final Executor executor;

    private SafeCursor(Cursor cursor, Executor executor) {
        super(cursor);
        this.executor = executor;
    }

    static Cursor wrap(Cursor cursor, Executor executor) {
        return cursor == null ? null : new SafeCursor(cursor, executor);
    }

    @Override
    public void close() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                SafeCursor.super.close();
            }
        });
    }
}
