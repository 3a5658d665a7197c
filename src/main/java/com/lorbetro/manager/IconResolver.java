/*
 * Maps level and badge codes to drawable resource ids; both switches cover codes 1 through 6.
 */
package com.lorbetro.manager;

import com.lorbetro.R;

/**
 * 提供资源文件的帮助类
 */

public class IconResolver {

    public static int getLevelIcon(int level){
        switch (level){
            case 1: return R.drawable.level_1;
            case 2:return R.drawable.level_2;
            case 3:return R.drawable.level_3;
            case 4:return R.drawable.level_4;
            case 5:return R.drawable.level_5;
            case 6:return R.drawable.level_6;
            // Level 0, 7 or a negative value yields -1, unlike getBadgeIcon, which falls back to
            // the level_0 drawable.
            default:return -1;
        }
    }

    public static int getBadgeIcon(int badge){
         switch(badge){
             case 1:
                 return R.drawable.expert;
             case 2:
                 return R.drawable.ngo;
             case 3:
                 return R.drawable.foundations;
             case 4:
                 return R.drawable.stardard;
             case 5:
                 return R.drawable.scholar;
             case 6:
                 return R.drawable.others;
             default: return R.drawable.level_0;
         }
        
    }
}
