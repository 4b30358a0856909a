/*
 * Builds a list box node: common parameters, selected index, flags and title, then an optional
 * actions child, a list-data child that wraps each collected component, and optional customized
 * attributes. The hot-key, filterable and type setters share one flags int.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.ProtocolConstant;

import java.util.StringTokenizer;

public class TmlListBoxTag extends TmlBaseTag
{

	private static final long serialVersionUID = 1L;

	public static final int HOT_KEY_ENABLE_FLAG = 0x0001;
	
	public static final int IS_FILTERABLE_FLAG = 0x0002;
	
	public static final int TYPE_COMMON = 0x0000;
	
	/**
	 * Same bit as IS_FILTERABLE_FLAG, so setType("filterable") and setIsFilterable touch one flag,
	 * and setIsFilterable(false) also clears a filterable type.
	 */
	public static final int TYPE_FILTERABLE = 0x0002;
	
	public static final int TYPE_PAGE = 0x0004;
	
	public static final String TYPE_COMMON_STRING = "common"; 
	
	public static final String TYPE_FILTERABLE_STRING = "filterable"; 
	
	public static final String TYPE_PAGE_STRING = "page"; 

	
	protected int selectIndex = 0;

	protected int flags = HOT_KEY_ENABLE_FLAG;

	protected String title = "";

	public TmlListBoxTag()
	{
		super();
		type = ProtocolConstant.TYPE_LIST_BOX;
	}

	public TxNode getTxNode()
	{
		componentNode = new TxNode();
		super.addCommonParameterToNode();
		componentNode.addValue(selectIndex);
		componentNode.addValue(flags);
		componentNode.addMsg(title);

		TxNode actionNode = getActionsNode();
		if(actionNode != null)
		{
			componentNode.addChild(actionNode);
		}

		// The list-data child is always added, even with no items; each component is wrapped in
		// its own sub-item node.
		TxNode listData = new TxNode();
		listData.addValue(ProtocolConstant.TYPE_LISTITEM);

		if(componentsTxNodeArray != null && componentsTxNodeArray.size() > 0)
		{
			for(int i = 0; i < componentsTxNodeArray.size(); i++)
			{
				TxNode subNode = new TxNode();
				subNode.addValue(ProtocolConstant.TYPE_SUB_LISTITEM);
				subNode.addChild((TxNode)componentsTxNodeArray.get(i));
				listData.addChild(subNode);
			}
		}
		componentNode.addChild(listData);
		TxNode customizedAttributes = getCustomizedAttributes();
		if(customizedAttributes != null)
		{
			componentNode.addChild(customizedAttributes);
		}
		return componentNode;
	}

	public void setName(String name)
	{
		// Trims the name; a null name throws.
		this.name = name.trim();
	}

	public void setSelectIndex(int selIndex)
	{
		this.selectIndex = selIndex;
	}

	public void setHotKeyEnable(boolean hotKeyEnable)
	{
		if(hotKeyEnable)
		{
			flags |= HOT_KEY_ENABLE_FLAG;
		}
		else
		{
			flags &= (~HOT_KEY_ENABLE_FLAG);
		}
	}
	
	public void setIsFilterable(boolean isFilterable)
	{
		if(isFilterable)
		{
			flags |= IS_FILTERABLE_FLAG;
		}
		else
		{
			flags &= (~IS_FILTERABLE_FLAG);
		}
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * type = common|filterable|page
	 * @param type
	 */
	public void setType(String type)
	{
		// Tokens match case-sensitively and only OR bits in; "common" adds nothing and unknown
		// words are ignored. Example: "filterable|page" with the default hot-key flag gives 0x0001
		// | 0x0002 | 0x0004 = 0x0007.
		if(type != null && type.length() > 0)
		{
			StringTokenizer st = new StringTokenizer(type, "|");
			while(st.hasMoreElements())
			{
				String typeS = st.nextToken().trim();
				
				if(typeS.equals(TYPE_COMMON_STRING))
				{
					// common sets no flag
				}
				else if (typeS.equals(TYPE_FILTERABLE_STRING))
				{
					flags |= TYPE_FILTERABLE;
				}
				else if (typeS.equals(TYPE_PAGE_STRING))
				{
					flags |= TYPE_PAGE;
				}				
				
			}
		}
	}

	public void clean()
	{
		super.clean();
		selectIndex = 0;
		// Flags go back to hot-key only, dropping any type or filterable bits.
		flags = HOT_KEY_ENABLE_FLAG;
		title = "";
	}
}
