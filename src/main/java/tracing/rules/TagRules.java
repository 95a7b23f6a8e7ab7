package tracing.rules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class TagRules {
    /**
     * Built-in rules are kept by simple class name, so renaming a rule class changes whether it is
     * kept; each split-by tag adds a pass-through ServiceNameRule.
     */
    public static List defaultRules() {
        ArrayList rules = new ArrayList();
        for (TagRule tagRule : Arrays.asList(new TagRule[]{new DatabaseRule(), new ManualDropRule(), new ManualKeepRule(), new EnvironmentRule(), new ServiceNameRule(), new ServiceNameRule("service", false), new ServletContextRule()})) {
            if (com.datadog.legacy.trace.api.Config.get().isDecoratorEnabled(tagRule.getClass().getSimpleName())) {
                rules.add(tagRule);
            }
        }
        Iterator it = com.datadog.legacy.trace.api.Config.get().getSplitByTags().iterator();
        while (it.hasNext()) {
            rules.add(new ServiceNameRule((String) it.next(), true));
        }
        return rules;
    }
}
