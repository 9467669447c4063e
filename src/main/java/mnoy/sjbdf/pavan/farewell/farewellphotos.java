package mnoy.sjbdf.pavan.farewell;

import android.content.Context;

/**
 * The farewell photos list: one picture per link, as in a profile's photo tab.
 */
public class farewellphotos extends photo {

    public farewellphotos(Context context, String[] links) {
        super(context, links);
    }
}
