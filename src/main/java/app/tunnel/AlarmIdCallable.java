package app.tunnel;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Kind 0 peeks at the queue head without removing it and returns null when the queue is empty.
 * Every other kind hands out alarm ids.
 */
public final class AlarmIdCallable implements Callable {
    public final int kind;
    public final Object target;

    public AlarmIdCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.target;
                return linkedBlockingQueue.peek();
            default:
                // Hands out the stored alarm id and stores the next one, wrapping to 0 after Integer.MAX_VALUE.
                b4.d_2 idGenerator = (b4.d_2) this.target;
                WorkDatabase workDatabase = idGenerator.a;
                Long storedId = workDatabase.l().l("next_alarm_manager_id");
                // When no row is stored, ids start at 0. The stored long is narrowed to int.
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                workDatabase.l().n(new a4.d_2("next_alarm_manager_id", (long) (currentId != Integer.MAX_VALUE ? 1 + currentId : 0)));
                return Integer.valueOf(currentId);
        }
    }
}
