/*
 * One object that serves as a sign-in completion listener and as a task submitter. onComplete
 * casts the client to GoogleServiceClient and submit casts it to ExecutorService. So each instance
 * works only in the role that matches its client.
 */
package crypto.keyset;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sellerex.titan.GoogleServiceClient;

import java.util.concurrent.ExecutorService;

import executor.TaskExecutor;

public final class GoogleSignInCallback implements OnCompleteListener, TaskSubmitter, TaskExecutor
{
    public final Object client;
    public GoogleSignInCallback(Object client)
    {
        this.client = client;
    }
    
    @Override
    public final void onComplete(Task task)
    {
        if (task.isSuccessful() && task.getResult() != null)
        {
            ((GoogleServiceClient)client).onSignedIn((GoogleSignInAccount)task.getResult());
            return;
        }
        // A failed task or a null result ends here without calling the client.
        task.getException();
    }

    @Override
    public final void submit(Runnable runnable)
    {
        try
        {
            ((ExecutorService)client).submit(runnable);
        }
        catch (Exception e)
        {
            // A failed submission is logged and the runnable is dropped.
            androidx.activity.i_2.b("HSThreader", "Error while submitting request.", e);
        }
    }
    
}
