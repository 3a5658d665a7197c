/*
 * Maps a ranking from 1 to 6 onto a rating drawable resource id.
 */
package com.ixdanix.util;

import com.lorbetro.R;

public class RankHelper {
    public static int getImgResourceIdByRanking(int id){
        int rex=-1;
        // The order is reversed: ranking 1 gives pingji6 and 6 gives pingji1, while any other
        // value returns -1, which callers must check before using it as a resource.
        switch (id)
        {
            case 1:
            {
                rex= R.drawable.pingji6;
                break;
            }
            case 2:
            {
                rex= R.drawable.pingji5;
                break;
            }
            case 3:
            {
                rex= R.drawable.pingji4;
                break;
            }
            case 4:
            {
                rex= R.drawable.pingji3;
                break;
            }
            case 5:
            {
                rex= R.drawable.pingji2;
                break;
            }
            case 6:
            {
                rex= R.drawable.pingji1;
                break;
            }
        }
        return rex;
    }
}
