package androidx.core.app;

/**
 * A {@link JobIntentService} whose work queue outlives a finished job: on some devices taking the
 * next work item of a job that the system already stopped throws a SecurityException, which ends
 * the service; here it ends the queue instead. It sits in this package to override the
 * package-private {@code dequeueWork}.
 */
public abstract class SaferJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
