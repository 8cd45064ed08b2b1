/*
 * Styles place rows for both list item bindings: it picks an icon from keywords in the name, gives
 * each code a background from a repeating four-color cycle, and keeps one row highlighted as the
 * selected entry. The highlight is tracked in two places. oldBinding remembers the row this
 * instance last enlarged, and the codes of the last tapped and the currently highlighted entries
 * are saved through HelperMachine under REG_PLACE and REG_OLDPLACE. itemClick updates both on a
 * tap, and setSel, called on every bind, reads the saved codes back so that recycled or rebuilt
 * rows show the right highlight.
 */
package com.nordemex.office.ui.place;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soldavex.seani.utility.HelperMachine;
import com.soldavex.seani.utility.HelperUI;
import com.nordemex.office.R;
import com.nordemex.office.databinding.ListItemBinding;
import com.nordemex.office.databinding.PlaceItemBinding;
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.HashMap;
import java.util.Map;

public class PlaceHelper  {

    /**
     * Background drawable assigned to each PLA_CODE, so a row keeps its color when rebound; null
     * or empty codes are never stored.
     */
    private Map<String, Integer> itemColors= new HashMap<String,Integer>();
    /**
     * The last color handed out in the cycle, or -1 when the next new code should start again at
     * color 1.
     */
    private int oldColor = -1;
    /**
     * The row currently shown enlarged with the highlight; set to null when that highlight is
     * removed from it.
     */
    ViewDataBinding  oldBinding;
    private String REG_PLACE = "REG_PLACE";
    private String REG_OLDPLACE = "REG_OLDPLACE";

    /**
     * Expects a ListItemBinding or PlaceItemBinding with an entity set; both binding types expose
     * getRepo and layItemImg, hence the paired instanceof checks.
     */
    public void itemClick(ViewDataBinding binding) {
        PlaceEntity oldEntity = null;
        LinearLayout oldLay = null;

        // oldEntity is read from the remembered row at tap time, so if that row has been rebound
        // it is the entity the row shows now.
        if (oldBinding instanceof ListItemBinding) {
            oldEntity = ((ListItemBinding) oldBinding).getRepo();
            oldLay = ((ListItemBinding) oldBinding).layItemImg;
        }
        PlaceEntity entity = null;
        LinearLayout lay = null;
        if (binding instanceof ListItemBinding) {
            entity = ((ListItemBinding) binding).getRepo();
            lay = ((ListItemBinding) binding).layItemImg;
        }

        if (oldBinding instanceof PlaceItemBinding) {
            oldEntity = ((PlaceItemBinding) oldBinding).getRepo();
            oldLay = ((PlaceItemBinding) oldBinding).layItemImg;
        }
        if (binding instanceof PlaceItemBinding) {
            entity = ((PlaceItemBinding) binding).getRepo();
            lay = ((PlaceItemBinding) binding).layItemImg;
        }

        //记录当前场景
        HelperMachine.saveToReg(binding.getRoot().getContext(),REG_PLACE,entity.PLA_CODE);

        //非同场景 重置背景
        if (oldEntity != null && !oldEntity.PLA_CODE.equals(entity.PLA_CODE)) {
            // Shrinks the previous row back to wrap content and clears its highlight before the
            // new row takes it.
            HelperUI.SetWHByWRAP_CONTENT(oldLay);
            oldLay.setBackgroundResource(0);
            oldBinding = null;

            HelperMachine.saveToReg(binding.getRoot().getContext(),REG_OLDPLACE,"");
        }

        // The tapped row is enlarged to 140 by 140 and highlighted, even when it was already the
        // highlighted one.
        HelperUI.SetWidthHeight(lay, 140, 140, true);
        lay.setBackgroundResource(R.drawable.cj_item_bgpic);

        oldBinding = binding; //记录当前点击项

        // After this, REG_OLDPLACE equals REG_PLACE, and setSel treats that code as the
        // highlighted entry.
        HelperMachine.saveToReg(binding.getRoot().getContext(),REG_OLDPLACE,entity.PLA_CODE);
    }

    /**
     * Falls back to cj_deng when the name is empty or matches no keyword.
     */
    public void setImg(ViewDataBinding binding,PlaceEntity entity) {
        ImageView iconImageView = null;
        if (binding instanceof ListItemBinding) {
            iconImageView = ((ListItemBinding) binding).imgitem;
        }
        if (binding instanceof PlaceItemBinding) {
            iconImageView = ((PlaceItemBinding) binding).imgitem;
        }

        int icon = R.drawable.cj_deng;

        // Every check runs in order and each match overwrites icon, so the last matching keyword
        // wins: a name containing both "灯" and "关闭" gets cj_gb because that check comes later.
        if (!TextUtils.isEmpty(entity.PLA_NAME)) {

            if (entity.PLA_NAME.contains("报告会")) {
                icon = R.drawable.cj_bgh;
            }
            if (entity.PLA_NAME.contains("浇花")) {
                icon = R.drawable.jh;
            }
            if (entity.PLA_NAME.contains("窗")) {
                icon = R.drawable.cj_ch;
            }
            if (entity.PLA_NAME.contains("布防")) {
                icon = R.drawable.cj_bf;
            }
            if (entity.PLA_NAME.contains("撤防")) {
                icon = R.drawable.cj_cf;
            }
            if (entity.PLA_NAME.contains("打开")) {
                icon = R.drawable.cj_dk;
            }
            if (entity.PLA_NAME.contains("电视") || entity.PLA_NAME.contains("盒子")) {
                icon = R.drawable.cj_ds;
            }
            if (entity.PLA_NAME.contains("电影")) {
                icon = R.drawable.cj_dy;
            }
            if (entity.PLA_NAME.contains("灯")) {
                icon = R.drawable.cj_deng;
            }
            if (entity.PLA_NAME.contains("关闭")) {
                icon = R.drawable.cj_gb;
            }
            if (entity.PLA_NAME.contains("回家")) {
                icon = R.drawable.cj_hj;
            }
            if (entity.PLA_NAME.contains("卡拉") || entity.PLA_NAME.contains("唱歌")) {
                icon = R.drawable.cj_klok;
            }
            if (entity.PLA_NAME.contains("开会") || entity.PLA_NAME.contains("会客")) {
                icon = R.drawable.cj_kh;
            }
            if (entity.PLA_NAME.contains("演示")) {
                icon = R.drawable.cj_khys;
            }
            if (entity.PLA_NAME.contains("蓝光")) {
                icon = R.drawable.cj_lgdvd;
            }
            if (entity.PLA_NAME.contains("离家") || entity.PLA_NAME.contains("离开")) {
                icon = R.drawable.cj_lj;
            }
            if (entity.PLA_NAME.contains("派对")) {
                icon = R.drawable.cj_pd;
            }
            if (entity.PLA_NAME.contains("散会")) {
                icon = R.drawable.cj_sh;
            }
            if (entity.PLA_NAME.contains("听音乐")) {
                icon = R.drawable.cj_tyy;
            }
            if (entity.PLA_NAME.contains("游戏")) {
                icon = R.drawable.cj_yx;
            }
            if (entity.PLA_NAME.contains("暂停")) {
                icon = R.drawable.cj_zt;
            }

        }
        iconImageView.setImageResource(icon);
    }

    /**
     * Gives a code its stored color if it has one; otherwise it hands out the next color in the
     * cycle 1, 2, 3, 4 and stores it. On a fresh helper, four new codes get colors 1 to 4, and a
     * fifth gets color 1 again because oldColor was reset to -1.
     */
    public void setBackColor(ViewDataBinding binding,PlaceEntity entity) {
        ImageView iconImageView = null;
        if (binding instanceof ListItemBinding) {
            iconImageView = ((ListItemBinding) binding).imgitem;
        }
        if (binding instanceof PlaceItemBinding) {
            iconImageView = ((PlaceItemBinding) binding).imgitem;
        }

        Boolean isSetbg = false;

        if (entity!=null && !TextUtils.isEmpty(entity.PLA_CODE)
                &&itemColors.containsKey(entity.PLA_CODE)) {
            // Reusing a stored color also moves the cycle to that color, so the next new code
            // follows on from it: rebinding a color-2 row makes the next new code get color 3.
            int regColor = itemColors.get(entity.PLA_CODE);
            // after the fourth color the cycle starts again, as below
            oldColor = regColor == R.drawable.cj_item_bgcolor4 ? -1 : regColor;
            iconImageView.setBackgroundResource(regColor);
            isSetbg = true;
        }

        if (!isSetbg) {
            // compare against the color before this call so only one step is taken
            int lastColor = oldColor;
            if (lastColor == -1) {
                oldColor = R.drawable.cj_item_bgcolor1;
                iconImageView.setBackgroundResource(oldColor);
                // An entry without a code still gets the next color but is not stored, so each
                // rebind gives it a fresh color.
                if(entity!=null&&!TextUtils.isEmpty(entity.PLA_CODE))
                    itemColors.put(entity.PLA_CODE,oldColor);
            }
            if (lastColor == R.drawable.cj_item_bgcolor1) {
                oldColor = R.drawable.cj_item_bgcolor2;
                iconImageView.setBackgroundResource(oldColor);
                if(entity!=null&&!TextUtils.isEmpty(entity.PLA_CODE))
                    itemColors.put(entity.PLA_CODE,oldColor);
            }
            if (lastColor == R.drawable.cj_item_bgcolor2) {
                oldColor = R.drawable.cj_item_bgcolor3;
                iconImageView.setBackgroundResource(oldColor);
                if(entity!=null&&!TextUtils.isEmpty(entity.PLA_CODE))
                    itemColors.put(entity.PLA_CODE,oldColor);
            }
            if (lastColor == R.drawable.cj_item_bgcolor3) {
                oldColor = R.drawable.cj_item_bgcolor4;
                iconImageView.setBackgroundResource(oldColor);
                if(entity!=null&&!TextUtils.isEmpty(entity.PLA_CODE))
                    itemColors.put(entity.PLA_CODE,oldColor);
                // Resetting only after color 4 has been stored makes the next new code start again
                // at color 1.
                oldColor = -1;
            }
        }
    }

    /**
     * Runs on every bind to restore the highlight. A row is enlarged and highlighted only when its
     * code matches REG_PLACE, the last tapped code; every other row keeps wrap-content size and no
     * background.
     */
    public void setSel(ViewDataBinding binding,PlaceEntity entity) {
        //点击控制器记录
        PlaceEntity oldEntity = null;
        LinearLayout oldLay = null;

        if (oldBinding instanceof ListItemBinding) {
            oldEntity = ((ListItemBinding) oldBinding).getRepo();
            oldLay = ((ListItemBinding) oldBinding).layItemImg;
        }

        LinearLayout lay = null;
        if (binding instanceof ListItemBinding) {
            lay = ((ListItemBinding) binding).layItemImg;
        }

        if (oldBinding instanceof PlaceItemBinding) {
            oldEntity = ((PlaceItemBinding) oldBinding).getRepo();
            oldLay = ((PlaceItemBinding) oldBinding).layItemImg;
        }
        if (binding instanceof PlaceItemBinding) {
            lay = ((PlaceItemBinding) binding).layItemImg;
        }

        // Both codes default to an empty string when nothing has been saved yet.
        String regPlace = HelperMachine.ReadFromReg(binding.getRoot().getContext(), REG_PLACE,"");
        String regOldPlace = HelperMachine.ReadFromReg(binding.getRoot().getContext(), REG_OLDPLACE,"");

        // Reset first, so a recycled row that was enlarged for another entry starts at normal
        // size.
        HelperUI.SetWHByWRAP_CONTENT(lay);

        if (regPlace.equals(entity.PLA_CODE)) {
            if (regOldPlace.equals(entity.PLA_CODE)&&!regPlace.equals(regOldPlace)) {
                lay.setBackgroundResource(0);
                HelperMachine.saveToReg(binding.getRoot().getContext(), REG_OLDPLACE, "");
                oldBinding = null;
            }

            // If the remembered row now shows a different entry, its enlargement and background
            // are removed before this row takes over the highlight.
            if (oldEntity != null && !oldEntity.PLA_CODE.equals(entity.PLA_CODE)) {
                HelperUI.SetWHByWRAP_CONTENT(oldLay);
                oldLay.setBackgroundResource(0);
                oldBinding = null;

                HelperMachine.saveToReg(binding.getRoot().getContext(), REG_OLDPLACE, "");
            }
            HelperUI.SetWidthHeight(lay, 140, 140, true);
            lay.setBackgroundResource(R.drawable.cj_item_bgpic);

            HelperMachine.saveToReg(binding.getRoot().getContext(), REG_OLDPLACE, entity.PLA_CODE);
            // This row becomes the one that a later tap or bind resets.
            oldBinding = binding;
        } else {
            lay.setBackgroundResource(0);
        }


    }
}
