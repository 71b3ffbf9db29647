package com.zenbebex.vitality.modules.thirst.item;

/**
 * Base for the filled water frasks, drunk the same way as the bowls.
 */
public abstract class AbstractWaterFraskItem extends AbstractWaterBowlItem {

    public AbstractWaterFraskItem(Properties pProperties) {
        super(pProperties);
    }
}
