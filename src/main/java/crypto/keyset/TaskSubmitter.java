package crypto.keyset;

/**
 * Takes a task to run later.
 */
public interface TaskSubmitter {
    void submit(Runnable task);
}
