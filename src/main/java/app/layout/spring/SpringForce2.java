/*
 * Spring force that pulls a node toward its anchor once they are more than half the anchor's
 * spring length apart; the pull is written into the given vector, which is then returned.
 */
package app.layout.spring;

final class SpringForce2 implements ForceModifier {

    public Position3 springForce(final NodeLayout fromLayout,
                            final LayoutContext ctx,
                            Vector3 out) {

        final NodeLayout toLayout = fromLayout.getAnchor();

        // Without a live anchor, out is returned as passed in.
        if (toLayout == null || toLayout.isDetached()) {
            return out;
        }

        final Position3  pos1 = fromLayout.getPosition();
        final Position3  pos2 = toLayout.getPosition();


        final double x = pos2.getX() - pos1.getX();
        final double y = pos2.getY() - pos1.getY();
        final double z = pos2.getZ() - pos1.getZ();
        final double dist = Math.sqrt(x * x + y * y + z * z);

        //stretch of the spring beyond half its length
        final double displacement = dist - (toLayout.getSpringLength() / 2);

        //no pull when the spring is (almost) not stretched
        if (displacement < 0.001) {
            return out;
        }

        double halfLength = 0.5 * toLayout.getSpringLength();
        final int exponent = 1; //todo -- make configurable
        // Guards the division below; displacement was already computed with the unguarded length.
        if (halfLength == 0) {
            halfLength = 0.001;
        }
        double multiplier;

        switch (exponent) {
            case 1:
                // Only this case runs while exponent is 1; the pull has size displacement /
                // halfLength, e.g. spring length 10 and distance 15 give 10 / 5 = 2 toward the
                // anchor.
                multiplier = displacement / (halfLength * dist);
                break;
            case 2:
                multiplier = (displacement * displacement) / ((halfLength * halfLength) * dist);
                break;
            default:
                multiplier = MathUtil.pow(displacement / halfLength, exponent) / dist;
        }

        //scale up when the radius exceeds the spring length
        if (toLayout.getRadius() > toLayout.getSpringLength()) {
            // Example: radius 40 and spring length 10 double the pull.
            multiplier *= java.lang.Math.sqrt(toLayout.getRadius() / toLayout.getSpringLength());
        }

        // set replaces whatever out held.
        out.set(multiplier * x, multiplier * y, multiplier * z);

        return out;
    }

}
