package util;

import com.android.billingclient.api.j0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListUtils extends SequenceUtils {

    /**
     * Reads the sequence to its end in iteration order, so the sequence must be finite.
     */
    public static final List toList(EmailErrorHandler sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return j0_2.e(arrayList);
    }
}
