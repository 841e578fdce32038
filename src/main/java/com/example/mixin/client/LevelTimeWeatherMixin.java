/*
 * Replaces the day-time, rain-level, thunder-level, raining and thundering results of class_1937
 * with values from the client preferences config. The override applies only to the class_638 that
 * is the same object as field_1687 of the class_310 from method_1551. Each injector runs at the
 * head of its target and first checks the level, then the config. If either check fails, no return
 * value is set and the original method runs. When both pass, setting the return value cancels the
 * original, and one weather mode drives all four weather results together.
 */
package com.example.mixin.client;

import com.example.TimePreferenceClient;
import com.example.client.ClientPreferencesConfig;
import com.example.client.WeatherMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_5217;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1937.class)
public abstract class LevelTimeWeatherMixin {

    /**
     * The instanceof check rejects every other level type. The == test is an identity comparison,
     * so any other class_638 instance also returns false.
     */
    private static boolean timepreference$isClientLevelPlayerWorld(class_1937 level) {
        if (!(level instanceof class_638)) {
            return false;
        }
        class_310 mc = class_310.method_1551();
        return mc.field_1687 == level;
    }

    @Inject(method = "method_8532", at = @At("HEAD"), cancellable = true)
    private void timepreference$dayTime(CallbackInfoReturnable<Long> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (!timepreference$isClientLevelPlayerWorld(self)) {
            return;
        }
        ClientPreferencesConfig cfg = TimePreferenceClient.getConfig();
        // A null config or a cleared flag sets no return value, so the original method's result
        // stands.
        if (cfg == null || !cfg.timeWeatherEnabled) {
            return;
        }
        class_5217 data = self.method_8401();
        // Example: a server time of 50000 with a custom time of 6000 gives 50000 / 24000 = 2 whole
        // days, so 2 × 24000 + 6000 = 54000.
        long server = data.method_217();
        // Java's % keeps the dividend's sign, so -1000 % 24000 is -1000, and adding 24000 gives
        // 23000. The phase always ends in the range 0 to 23999.
        long phase = cfg.customTimeOfDay % 24000L;
        if (phase < 0L) {
            phase += 24000L;
        }
        // Keep the server's day count, replace only the time within the day
        cir.setReturnValue((server / 24000L) * 24000L + phase);
    }

    @Inject(method = "method_8430", at = @At("HEAD"), cancellable = true)
    private void timepreference$rainLevel(float partialTick, CallbackInfoReturnable<Float> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (!timepreference$isClientLevelPlayerWorld(self)) {
            return;
        }
        ClientPreferencesConfig cfg = TimePreferenceClient.getConfig();
        if (cfg == null || !cfg.timeWeatherEnabled) {
            return;
        }
        // partialTick is ignored, so the level jumps between 0 and 1 rather than fading. With no
        // default branch, this switch compiles only while these cases cover every WeatherMode
        // constant.
        float rain = switch (cfg.weatherMode) {
            case CLEAR -> 0f;
            case RAIN, THUNDER -> 1f;
        };
        cir.setReturnValue(rain);
    }

    @Inject(method = "method_8478", at = @At("HEAD"), cancellable = true)
    private void timepreference$thunderLevel(float partialTick, CallbackInfoReturnable<Float> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (!timepreference$isClientLevelPlayerWorld(self)) {
            return;
        }
        ClientPreferencesConfig cfg = TimePreferenceClient.getConfig();
        if (cfg == null || !cfg.timeWeatherEnabled) {
            return;
        }
        // Only THUNDER reports thunder, which matches timepreference$thundering below.
        cir.setReturnValue(cfg.weatherMode == WeatherMode.THUNDER ? 1f : 0f);
    }

    @Inject(method = "method_8419", at = @At("HEAD"), cancellable = true)
    private void timepreference$raining(CallbackInfoReturnable<Boolean> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (!timepreference$isClientLevelPlayerWorld(self)) {
            return;
        }
        ClientPreferencesConfig cfg = TimePreferenceClient.getConfig();
        if (cfg == null || !cfg.timeWeatherEnabled) {
            return;
        }
        // RAIN and THUNDER both count as raining, consistent with the rain level of 1 they return.
        cir.setReturnValue(cfg.weatherMode != WeatherMode.CLEAR);
    }

    @Inject(method = "method_8546", at = @At("HEAD"), cancellable = true)
    private void timepreference$thundering(CallbackInfoReturnable<Boolean> cir) {
        class_1937 self = (class_1937) (Object) this;
        if (!timepreference$isClientLevelPlayerWorld(self)) {
            return;
        }
        ClientPreferencesConfig cfg = TimePreferenceClient.getConfig();
        if (cfg == null || !cfg.timeWeatherEnabled) {
            return;
        }
        cir.setReturnValue(cfg.weatherMode == WeatherMode.THUNDER);
    }
}
