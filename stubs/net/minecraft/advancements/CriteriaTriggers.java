// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

public final class CriteriaTriggers {
    /** CONSUME_ITEM */
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    private CriteriaTriggers() {}
}
