/*
 * Builds a work request from the inherited id, work spec and tags. Kind 0 gives a
 * OneTimeWorkRequest, and any other kind gives a PeriodicWorkRequest.
 */
package app.work;

import androidx.work.impl.model.WorkSpec;

import builder.BaseRequestBuilder;

import java.util.Set;
import java.util.UUID;

public final class WorkRequestBuilder extends BaseRequestBuilder {

    public final int kind;

    public WorkRequestBuilder(int kind, Class workerClass) {
        super(workerClass);
        this.kind = kind;
    }

    @Override
    public final WorkRequest build() {
        switch (this.kind) {
            case 0:
                return new OneTimeWorkRequest((UUID) this.id, (WorkSpec) this.workSpec, (Set) this.tags);
            default:
                WorkSpec workSpec = (WorkSpec) this.workSpec;
                // A periodic request refuses an expedited work spec and throws
                // IllegalArgumentException instead of building.
                if (workSpec.expedited) {
                    throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
                }
                return new PeriodicWorkRequest((UUID) this.id, workSpec, (Set) this.tags);
        }
    }
}
