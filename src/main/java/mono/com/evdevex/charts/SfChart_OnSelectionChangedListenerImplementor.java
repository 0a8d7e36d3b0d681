/*
 * Bridges a chart selection-change listener to a managed Mono peer: the static block registers the
 * native method table, the constructor activates the managed counterpart, and each selection
 * callback is forwarded to the native method. A reference list holds objects reachable from Java
 * until cleared.
 */
package mono.com.evdevex.charts;

public class SfChart_OnSelectionChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.evdevex.charts.SfChart.OnSelectionChangedListener
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Each entry gives the native method, its JNI signature, handler getter and invoker type,
		// colon-separated and newline-terminated.
		__md_methods = 
			"n_onSelectionChanged:(Lcom/evdevex/charts/SfChart;Lcom/evdevex/charts/ChartSelectionEvent;)V:GetOnSelectionChanged_Lcom_evdevex_charts_SfChart_Lcom_evdevex_charts_ChartSelectionEvent_Handler:Com.Evdevex.Charts.SfChart/IOnSelectionChangedListenerInvoker, Evdevex.SfChart.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Evdevex.Charts.SfChart+IOnSelectionChangedListenerImplementor, Evdevex.SfChart.Android, Version=13.4451.0.53, Culture=neutral, PublicKeyToken=3d67ed1f87d44c89", SfChart_OnSelectionChangedListenerImplementor.class, __md_methods);
	}


	public SfChart_OnSelectionChangedListenerImplementor () throws java.lang.Throwable
	{
		// Subclasses skip this, so only direct instances activate their managed peer, with no
		// arguments.
		if (getClass () == SfChart_OnSelectionChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Evdevex.Charts.SfChart+IOnSelectionChangedListenerImplementor, Evdevex.SfChart.Android, Version=13.4451.0.53, Culture=neutral, PublicKeyToken=3d67ed1f87d44c89", "", this, new java.lang.Object[] {  });
	}


	public void onSelectionChanged (com.evdevex.charts.SfChart chart, com.evdevex.charts.ChartSelectionEvent event)
	{
		n_onSelectionChanged (chart, event);
	}

	private native void n_onSelectionChanged (com.evdevex.charts.SfChart chart, com.evdevex.charts.ChartSelectionEvent event);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily on the first add, so clearing before any add does nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
