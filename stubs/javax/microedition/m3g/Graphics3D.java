// Stand-in for JSR-184 (Mobile 3D Graphics), which no registry serves: only the members the game calls.
// It is a renderer: render draws nothing.
package javax.microedition.m3g;

public class Graphics3D
{
	private static final Graphics3D instance = new Graphics3D();

	public static Graphics3D getInstance()
	{
		return instance;
	}
	public void bindTarget(Object target)
	{
	}
	public void render(Mesh mesh, Transform transform)
	{
	}
	public void releaseTarget()
	{
	}
}
