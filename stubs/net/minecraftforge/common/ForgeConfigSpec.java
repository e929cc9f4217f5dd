// Stand-in for Forge net.minecraftforge.common.ForgeConfigSpec (only what RSMC uses): values backed by a night-config file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> value : values) value.spec = this;
    }

    /** Uses the given config, adding missing or out-of-range values with their defaults and saving the file. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
        boolean changed = false;
        // Only missing or invalid values are reset here; entries the spec does not define stay in
        // the config, whereas Forge's correction removes them.
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (!value.isValid(current)) {
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null) config.setComment(value.path, value.comment);
        }
        if (changed && config instanceof FileConfig) ((FileConfig) config).save();
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            List<String> full = new ArrayList<>(currentPath);
            full.add(path);
            IntValue value = new IntValue(full, defaultValue, min, max, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        boolean isValid(Object value) {
            return value != null;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) return defaultValue;
            Object value = spec.config.get(path);
            return isValid(value) ? (T) value : defaultValue;
        }

        public List<String> getPath() {
            return path;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object value) {
            return value instanceof Integer && (Integer) value >= min && (Integer) value <= max;
        }
    }
}
