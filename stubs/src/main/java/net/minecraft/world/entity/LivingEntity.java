// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20;
    private CombatTracker combatTracker;

    public LivingEntity(String type, Level level) { super(type, level); }

    /**
     * Only max health exists here, so any other attribute gives null, while Minecraft gives the
     * instance of each attribute that the entity's type registers.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22276_ ? maxHealth : null; }

    public float m_21233_() { return (float) maxHealth.m_22135_(); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public CombatTracker m_21231_() { return combatTracker; }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Health drops to 0, the source is kept for the death message, and LivingDeathEvent is posted. */
    public void die(DamageSource source) {
        health = 0;
        combatTracker = new CombatTracker(this, source);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }

    @Override
    public String toString() { return super.toString() + " health " + health + "/" + m_21233_() + " " + equipment; }
}
