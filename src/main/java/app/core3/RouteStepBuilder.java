/*
 * Builds a RouteStep from a route leg and a stop. The title combines the prefix with the stop id,
 * and the index and label are copied from the stop. The instruction is the leg's own text, or the
 * stop's description of the leg's first step item when that text is null.
 */
package app.core3;

import app.labels.Logger2;
import app.routes.RouteLeg;
import app.routes.RouteStop;
import app.routes.RouteStopItem;
import app.steps.RouteStep;
import app.steps.RouteStepBuilderImpl;

public abstract class RouteStepBuilder {
    public static RouteStep buildRouteStep(RouteLeg step, String prefix, RouteStop routeStop, int id) {
        RouteStepBuilderImpl routeStepBuilder = new RouteStepBuilderImpl();
        routeStepBuilder.title = Logger2.createLabel(prefix, routeStop.id);
        routeStepBuilder.index = routeStop.index;
        routeStepBuilder.label = routeStop.label;
        String stepInstruction = step.getInstruction();
        if (stepInstruction == null) {
            routeStepBuilder.setInstruction(
                    routeStop.describe(((RouteStopItem) step.steps.get(0)).id).toString());
        } else {
            routeStepBuilder.setInstruction(stepInstruction);
        }

        // The id parameter becomes the distance. finish() is called before build().
        routeStepBuilder.setDistance(id);
        routeStepBuilder.finish();
        return routeStepBuilder.build();
    }
}
