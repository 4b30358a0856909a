/*
 * Builds the binary page tree for one page from its own attributes and from what child tags
 * register through addScript, addScriptRef, addMenuItem, addActionItem, addLayoutNode and
 * addShareData. doStartTag registers this tag as the page context's root tag if none is set yet,
 * and works out the page query from the prefetch or query attributes. doEndTag calls getTxNode and
 * then does one of two things. A prefetched page is appended to the shared prefetch list.
 * Otherwise the page is wrapped, together with any prefetched pages, into the response tree that
 * doCommonWork stores in the page context. clean runs at the end of every page, so one instance
 * can serve the next page from a known default state.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.cli.client.CliTransaction;
import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.lua.compiler.TnLuaCompiler;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;
import com.televigation.log.TVCategory;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

public class TmlRootTag extends TmlBaseTag {

    private static final long serialVersionUID = -2084947573345633389L;

    private String outputMode;
    
    /**
     * Keyed by bean name. The first bean stored under a name wins, because addShareData ignores
     * later duplicates. clean sets the map to null, and addShareData creates it again when needed.
     */
    private Hashtable shareData = new Hashtable();//<string beanName,TxNode beanData>

    /**
     * doCommonWork only emits the shared bean node when this flag is true, even if shareData holds
     * entries.
     */
    private boolean hasShareData = false;

    private TxNode layout;

    /**
     * Set by setProperties and written as the sixth integer of the page node. doEndTag may OR
     * TYPE_FIRST_BUNDLE into it before getTxNode runs.
     */
    private int pageType = 0;

    
    /**
     * OR'd into pageType on the bundle path when the prefetch attribute is present, so a pageType
     * of 1 is sent as 0x101 (257).
     */
    private static final int TYPE_FIRST_BUNDLE = 0x100;

    /**
     * A Hashtable rejects null keys and values, so a null beanName or beanData throws
     * NullPointerException instead of being stored.
     */
    public void addShareData(String beanName, TxNode beanData) {
        if (shareData == null) {
            shareData = new Hashtable();
        }
        if (!shareData.containsKey(beanName))
            shareData.put(beanName, beanData);
    }

    /**
     * @return Returns the outputMode.
     */
    public String getOutputMode() {
        return outputMode;
    }
    
    public boolean isDynamic(){
        // Exact equality, so any extra bits in pageType make this false.
        return this.pageType == ProtocolConstant.PAGE_TYPE_NET;
    }

    /**
     * @param outputMode The outputMode to set.
     */
    public void setOutputMode(String outputMode) {
        this.outputMode = outputMode;
    }

    public void setDefaultSelectedMenu(String menu) {
        defaultSelectedMenu = menu;
    }

    /**
     * @return Returns the showUrl.
     */
    public String getShowUrl() {
        return showUrl;
    }

    /**
     * @param showUrl The showUrl to set.
     */
    public void setShowUrl(String showUrl) {
        // Requires the external attribute map in the page context; without it the get below throws
        // NullPointerException. The given URL is passed to Util.generateUrl together with the
        // application path.
        HashMap externalAttributes = (HashMap) pageContext
                .getAttribute("com.fenvovel.pagecontext.externalatt");
        String appPath = (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
        this.showUrl = Util.generateUrl(showUrl, appPath);
    }

    protected void addMenuItem(String name, TxNode menuItem) {
        // Created lazily. clean only clears the map, so once created it is reused across pages.
        if (menuItemMap == null) {
            menuItemMap = new Hashtable();
        }
        // A second item with the same name replaces the first. getTxNode emits the items in
        // Hashtable enumeration order, not insertion order.
        menuItemMap.put(name, menuItem);
    }

    protected void addLayoutNode(TxNode layoutNode) {
        // The first layout node creates the container with its TYPE_LAYOUT marker. Later nodes are
        // appended in call order, and getTxNode adds the container as the page's last child.
        if (layout == null) {
            layout = new TxNode();
            layout.addValue(ProtocolConstant.TYPE_LAYOUT);

        }
        layout.addChild(layoutNode);

    }

    protected void addActionItem(String name, TxNode actionItem) {
        if (actionsMap == null) {
            actionsMap = new Hashtable();
        }
        // Same name replaces the earlier action. Entries are read back only through getActionNode.
        actionsMap.put(name, actionItem);
    }

    protected TxNode getMenuNode(String name) {
        // Returns null both when no item was ever registered and when the name is unknown.
        if (menuItemMap != null)
            return (TxNode) menuItemMap.get(name);
        return null;
    }

    protected TxNode getActionNode(String name) {
        if (actionsMap != null)
            return (TxNode) actionsMap.get(name);
        return null;
    }

    protected void setProperties(int type, int x, int y, int width,
            int height, int pageType, int pageFlags, String background,
            int timeOut, int titleBarHeight, String popUpMsg, String helpMsg,
            String url, TxNode pageActionsNode, String groupId, int genericMenu,
            int isFullDualScreenMode,
            String scriptCallback) {

        // Plain copies of the page attributes. background is stored as backGroundQuery and url as
        // query, so this overwrites the query that doStartTag derived if it runs after it.
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pageType = pageType;
        this.pageFlags = pageFlags;
        this.backGroundQuery = background;
        this.timeOut = timeOut;
        this.titleBarHeight = titleBarHeight;
        this.popUpMsg = popUpMsg;
        this.helpMsg = helpMsg;
        this.query = url;
        this.pageActionsNode = pageActionsNode;
        this.groupId = groupId;
        this.genericMenu = genericMenu;
        this.isFullDualScreenMode = isFullDualScreenMode;
        this.scriptCallback = scriptCallback;
    }

    public int doEndTag() {
            // In XML output mode nothing is built; only the clean at the end runs.
            if (!this.isOutputXML()) {
                //judge the prefetch type
                
                Integer prefetchPageFlag = (Integer)this.pageContext.getAttribute(Constants.PREFETCH_INCLUDE);
                // A non-zero flag marks this page as a prefetched sub-page. It only contributes a
                // page node to the shared list and does not produce a response of its own.
                if(prefetchPageFlag!=null && prefetchPageFlag.intValue() != 0){//this page is prefetched;
                    // Called for its side effect of rebuilding the pageNode field, which is what
                    // gets added to the list.
                    this.getTxNode();
                    ArrayList pages =  (ArrayList)this.pageContext.getAttribute(Constants.PREFETCH_PAGE);
                    if(pages !=null){
                        pages.add(this.pageNode);
                    } else {
                        // Without the shared page list the prefetched node has nowhere to go, so
                        // the error is logged through a transaction and the state is reset.
                        CliTransaction cli = new CliTransaction("MODULE");
                        cli.setFunctionName("RootTag.doEndTag");
                        String logInfo = "Error, page pool is null.";
                        cli.addData("ERROR", logInfo);
                        cli.complete();
                        this.clean();
                    }
                } else {//not prefetch
                    HashMap externalAttributes =  (HashMap)this.pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
                    String browserVersion = (String) externalAttributes .get( Constants.KEY_ATTRIBUTE_BROWSER_VERSION);
                    // The bundle format is used only when a browser version is present and
                    // compareVersion against CLIENT_VERSION_ONE returns zero or more. Any other
                    // case, including a missing version, takes the nested prefetch layout below.
                    if (browserVersion != null && com.fenvovel.tnbrowser.util.Util.compareVersion(browserVersion, Constants.CLIENT_VERSION_ONE) >= 0) {
                        TxNode bundlePageNode = new TxNode();
                        bundlePageNode.addValue(ProtocolConstant.TYPE_BUNDLEPAGE);
                        // The bundle is labelled with showUrl when it is non-empty, otherwise with
                        // the query. For example, a null showUrl and a query of "/p.do?a=1" give
                        // "/p.do?a=1".
                        String urlused = (this.showUrl == null || this.showUrl.equals(""))?this.query:this.showUrl;
                        bundlePageNode.addMsg(urlused);
    
                        
                        // Here the flag can only be zero, since non-zero took the branch above. It
                        // means prefetching was set up for this request.
                        if(prefetchPageFlag !=null) // prefetch was used;
                        {
                            // Must happen before getTxNode below, because getTxNode copies
                            // pageType into the node's values.
                            this.pageType |= TYPE_FIRST_BUNDLE;
                            ArrayList pages =  (ArrayList)this.pageContext.getAttribute(Constants.PREFETCH_PAGE);
                            if (!(pages == null || pages.size() <= 0)) {
                                for (int i = 0; i < pages.size(); i++) {
                                    TxNode temp = (TxNode)pages.get(i);
                                    bundlePageNode.addChild(temp);
    
                                }
    
                            }
                            // Removing the flag makes later reads in this page context see null.
                            this.pageContext.removeAttribute(Constants.PREFETCH_INCLUDE);
    
                        }
                        this.getTxNode();
                        // This page is added after all prefetched pages, so it is always the
                        // bundle's last child.
                        bundlePageNode.addChild(this.pageNode);
                        this.doCommonWork(bundlePageNode);
                    }
                    else {
                        this.getTxNode();
                        ArrayList pages =  (ArrayList)this.pageContext.getAttribute(Constants.PREFETCH_PAGE);
                        // In the older layout, the prefetched pages are nested under a
                        // TYPE_PREFETCH_PAGE node inside this page instead of beside it.
                        if (!(pages == null || pages.size() <= 0)) {
                            TxNode prefetchNode = new TxNode();
                            prefetchNode.addValue(ProtocolConstant.TYPE_PREFETCH_PAGE);
                            for (int i = 0; i < pages.size(); i++) {
                                TxNode temp = (TxNode)pages.get(i);
                                prefetchNode.addChild(temp);
                            }
                            this.pageNode.addChild(prefetchNode);
    
                        }
                        this.pageContext.removeAttribute(Constants.PREFETCH_INCLUDE);
                        this.doCommonWork(this.pageNode);
    
                    }
    
    
                    
                }
                
                
            }
            // Runs on every path, including XML mode and after the error branch above has already
            // cleaned.
            this.clean();

        return 3;
    }

    public int doStartTag() {
            // Only the first root tag in a page context registers itself; a later one leaves the
            // existing registration in place.
            if (this.pageContext.getAttribute(KEY_ATTRIBUTE_ROOTTAG) == null) {
                this.pageContext.setAttribute(KEY_ATTRIBUTE_ROOTTAG, this);
            }
            String baseURL = (String)this.pageContext.getAttribute(Constants.PREFETCH_URL_BASE);
            String queryURL = (String)this.pageContext.getAttribute(Constants.PREFETCH_URL_QUERY);
            // A prefetch base URL takes priority over KEY_ATTRIBUTE_QUERY. A base of "/a.do" with
            // a query of "x=1" gives "/a.do?x=1". A query without a base is ignored and left in
            // the context.
            if (baseURL != null) {
                this.query = baseURL;
                // Both prefetch URL attributes are removed once read, so each is used by only one
                // page.
                this.pageContext.removeAttribute(Constants.PREFETCH_URL_BASE);
                if (queryURL != null) {
                    this.query = this.query + "?" + queryURL;
                    this.pageContext.removeAttribute(Constants.PREFETCH_URL_QUERY);

                }
            } else {
                this.query = (String) this.pageContext
                    .getAttribute(Constants.KEY_ATTRIBUTE_QUERY);
            }

        return super.doStartTag();
    }

    /**
     * @return Returns the pageNode.
     */
    public TxNode getTxNode() {
            // Builds a new node on every call and stores it in pageNode. The 11 integers and 10
            // messages are positional, so their order must not change. Nulls become "", except
            // query, which is written as is.
            pageNode = new TxNode();
            pageNode.addValue(type);
            pageNode.addValue(x);
            pageNode.addValue(y);
            pageNode.addValue(width);
            pageNode.addValue(height);
            pageNode.addValue(pageType);
            // for the pageflags
            pageNode.addValue(pageFlags);
            pageNode.addValue(timeOut);
            pageNode.addValue(titleBarHeight);
            pageNode.addValue(genericMenu);
            pageNode.addValue(isFullDualScreenMode);

            pageNode.addMsg(query);
            // The null checks keep the message count and positions fixed whatever attributes were
            // set.
            pageNode.addMsg(backGroundQuery == null ? "" : backGroundQuery);
            pageNode.addMsg(popUpMsg == null ? "" : popUpMsg);
            pageNode.addMsg(helpMsg == null ? "" : helpMsg);
            pageNode.addMsg(showUrl == null ? "" : showUrl);
            pageNode.addMsg(groupId == null ? "" : groupId);
            pageNode.addMsg(""); // reserve parameter;
            pageNode.addMsg(id == null ? "" : id);
            pageNode.addMsg(defaultSelectedMenu);
            pageNode.addMsg(scriptCallback == null ? "" : scriptCallback);
            if (pageActionsNode != null) {
                pageNode.addChild(pageActionsNode);
            }

            // add script
            HashMap externalAttributes = (HashMap)  this.pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
            if (scriptNode != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("#######################################################\n"
                        + "##                                Script Information                                ##\n"
                        + scriptNode + "\n" + "#######################################################");

                }
                boolean isLuaScript = false;
                String needCompress = (String) externalAttributes .get( Constants.KEY_NEED_COMPRESS);
                // use to judge whether the script is fscript or luascript
                String scriptType = (String) externalAttributes .get(Constants.KEY_SCRIPT_TYPE);

                // Only a type equal to the Lua constant, ignoring case, selects the Lua path. A
                // null, fscript or any other value is treated as fscript.
                if(scriptType == null){
                    isLuaScript = false;
                }else{
                    if(scriptType.equalsIgnoreCase(Constants.KEY_SCRIPT_TYPE_LUA)){
                        isLuaScript = true;
                    }else if(scriptType.equalsIgnoreCase(Constants.KEY_SCRIPT_TYPE_FSCRIPT)){
                        isLuaScript = false;
                    }else{
                        isLuaScript = false;
                    }
                }
                if(!isLuaScript){
                    // Compression applies only when the setting equals "true", ignoring case. In
                    // that case the fscript node is replaced by the result of Symbolizer.Symbolize
                    // before it is added.
                    if (needCompress != null && needCompress.equalsIgnoreCase("true")) {
                        Symbolizer symbolizer = new Symbolizer();
                        scriptNode = symbolizer.Symbolize(scriptNode);
                    }

                    pageNode.addChild(scriptNode);
                }else{
                    // compile the lua script into binary data
                    if (needCompress != null && needCompress.equalsIgnoreCase("true")) {
                           try{
                                   TnLuaCompiler lc = new TnLuaCompiler();
                               BufferedWriter bw=null;
                               ByteArrayOutputStream baos=null;
                               try {
                                   baos = new ByteArrayOutputStream(); 
                                   bw = new BufferedWriter(
                                           new OutputStreamWriter(baos,"UTF-8"));
                                   // Starts at message 1, skipping message 0, which holds the
                                   // language name that TmlScriptTag writes first. Each source
                                   // line is written followed by a newline and encoded as UTF-8.
                                   for (int i = 1; i < scriptNode.msgsSize(); i++) {
                                       bw.write(scriptNode.msgAt(i) + "\n");
                                   }
                                   bw.flush();
                               } catch (Exception e) {
                                   e.printStackTrace();
                                   logger.error(e);
                                   // Ends getTxNode with null. The pageNode field keeps the header
                                   // built so far, and doEndTag reads that field rather than the
                                   // return value.
                                   return null;
                               } 

                               TxNode outputNode = new TxNode();
                               outputNode.addValue(ProtocolConstant.TYPE_SCRIPT_COMPRESSED);

                               if (logger.isDebugEnabled()){
                                   logger.debug("LUA-JAVA:The size of the compiling script is: "
                                                        + (baos.toByteArray()).length );
                   
                               }

                               // The compiler's output stream is cast to ByteArrayOutputStream so
                               // that its bytes can be taken as the compressed node's binary data.
                               ByteArrayOutputStream outStream = (ByteArrayOutputStream) lc
                                       .compile(new ByteArrayInputStream(baos
                                               .toByteArray()));
                               outputNode.setBinData(outStream.toByteArray());
                               System.out.println("LUA-JAVA after:The size of the compiled script is: "
                                                + (outStream.toByteArray()).length );
                               if (logger.isDebugEnabled()){
                                   logger.debug("LUA-JAVA:The size of the compiled script is: "
                                                + (outStream.toByteArray()).length + "byte");
                   
                               }
                               // From here on the field holds the compiled node, which is the one
                               // added below. If compilation throws, the field keeps the source
                               // node and that is added instead.
                               this.scriptNode = outputNode;
                               
                               } catch (Throwable e) {
                                   e.printStackTrace();
                               }

                        pageNode.addChild(scriptNode);
                    }else{
                        pageNode.addChild(scriptNode);
                    }
                }
            }
            
            // Script sources are collected in a HashSet, so a repeated src is sent once and the
            // order is unspecified. The two zero values and the fscript language mirror the header
            // of a script node.
            if (scriptRefSet != null && scriptRefSet.size() > 0) {
                TxNode scriptRefNode = new TxNode();
                scriptRefNode.addValue(ProtocolConstant.TYPE_SCRIPT_REF);
                scriptRefNode.addValue(0);
                scriptRefNode.addValue(0);
                 scriptRefNode.addMsg(TmlScriptTag.LANGUAGE_FSCRIPT);
                Object[] refSrc = scriptRefSet.toArray();
                for (int i = 0; i < refSrc.length; i++) {
                    scriptRefNode.addMsg((String) refSrc[i]);
                }

                pageNode.addChild(scriptRefNode);
            }

            // add components
            if (componentsTxNodeArray != null && componentsTxNodeArray.size() > 0) {
                TxNode components = new TxNode();
                components.addValue(ProtocolConstant.TYPE_UI_CONTROLS);

                for (int i = 0; i < componentsTxNodeArray.size(); i++) {
                    components.addChild((TxNode)componentsTxNodeArray.get(i));

                }
                pageNode.addChild(components);

            }

            // add actions
            externalAttributes =  (HashMap)this.pageContext.getAttribute("com.fenvovel.pagecontext.externalatt");
             String browserVersion = (String) externalAttributes .get( Constants.KEY_ATTRIBUTE_BROWSER_VERSION);
             // Same browser version rule as in doEndTag. Older browsers never receive the menu
             // node, and it is also skipped when no menu item was registered.
             if (browserVersion != null &&com.fenvovel.tnbrowser.util.Util.compareVersion(browserVersion, Constants.CLIENT_VERSION_ONE) >= 0)
             {

                 TxNode actionNodes = new TxNode();
                 actionNodes.addValue(ProtocolConstant.TYPE_MENU);
                 if ((this.menuItemMap != null)
                         && (this.menuItemMap.size() > 0)) {
                     Enumeration actions = this.menuItemMap.elements();
                     while (actions.hasMoreElements()) {
                         TxNode action = (TxNode) actions.nextElement();
                         actionNodes.addChild(action);
                     }
                     pageNode.addChild(actionNodes);
                 }
            }
           
            // add beans
            try {

                // The bean parameter node is added even when there are no beans. A
                // RuntimeException while copying beans is logged and the node is left out.
                TxNode beansNode = new TxNode();
                beansNode.addValue(ProtocolConstant.TYPE_BEAN_PARAMETER);

                if ((this.beans != null) && (this.beans.size() > 0)) {
                    for (int i = 0; i < this.beans.size(); i++) {
                        TxNode bean = (TxNode) this.beans.get(i);
                        beansNode.addChild(bean);
                    }
                }
               
                pageNode.addChild(beansNode);

            }
            catch (RuntimeException e) {
                logger.error("TmlRootTag.getTxNode", e);

            }
            
            //image
            
            ArrayList temList = (ArrayList)this.pageContext.getAttribute(Constants.KEY_PARAMETER_TEMP_IMAGE);
            if (temList != null && temList.size() > 0 )
            {
                TxNode imageListNode = new TxNode();
                imageListNode.addValue(ProtocolConstant.TYPE_TEMP_IMAGE);
                for(int i=0;i<temList.size();i++)
                {
                    imageListNode.addChild((TxNode)temList.get(i));
                }
                pageNode.addChild(imageListNode);
            }
            
           
            // add layout tree;
            if (layout != null) {
                // Added last, after all other children.
                pageNode.addChild(layout);
            }

        return pageNode;
    }

    public void addScript(TxNode scriptNode) {
        // The first script kept becomes the base node. A later script is merged only when its
        // version (value SCRIPT_VERSION_POS) and its language (message SCRIPT_LANGUAGE_POS,
        // ignoring case) match the base. For example, a version 1 "fscript" base absorbs a version
        // 1 "FSCRIPT" script, while a version 2 script is dropped.
        if (scriptNode == null)
            return;
        if (this.scriptNode == null) {
            this.scriptNode = scriptNode;
        }
        else if (this.scriptNode.valueAt(SCRIPT_VERSION_POS) == scriptNode.valueAt(SCRIPT_VERSION_POS)
                && this.scriptNode.msgAt(SCRIPT_LANGUAGE_POS).equalsIgnoreCase(
                        scriptNode.msgAt(SCRIPT_LANGUAGE_POS))) {
            // Starts at 1 so that the second script's language message is not appended as a line
            // of code.
            for (int i = 1; i < scriptNode.msgsSize(); i++) {
                this.scriptNode.addMsg(scriptNode.msgAt(i));
            }
        }
    }

    public void addScriptRef(TxNode scriptRefNode) {
        if (scriptRefNode == null)
            return;
        if (this.scriptRefSet == null) {
            this.scriptRefSet = new HashSet();
        }
        // Message 1 of a reference node from TmlScriptTag is its src URL, the only part kept.
        this.scriptRefSet.add(scriptRefNode.msgAt(1));
    }

    public void clean() {
        // Restores the same defaults as the field initializers, such as pageFlags 1,
        // titleBarHeight 32 and an empty defaultSelectedMenu, and switches the output mode back to
        // binary.
        super.clean();

        errorNode = null;

        this.outputMode = BINARY_MODE;

        popUpMsg = null;
        helpMsg = null;
        showUrl = null;
        groupId = null;
        genericMenu = 0;
        isFullDualScreenMode = 0;
        scriptCallback = null;
        defaultSelectedMenu = "";
        pageActionsNode = null;
        backGroundQuery = null;
        query = null;
        pageType = 0;
        pageFlags = 1;
        pageNode = null;
        titleBarHeight = 32;
        // The maps are cleared rather than dropped, whereas shareData and scriptRefSet are set to
        // null and rebuilt lazily by their add methods.
        if (null != menuItemMap) {
            menuItemMap.clear();
        }
        if (null != actionsMap) {
            actionsMap.clear();
        }
        scriptNode = null;
        scriptRefSet = null;

        shareData = null;
        layout = null;
        hasShareData = false;
    }

    private void doCommonWork(TxNode contentNode) {
                // The response tree is root, then componentNode, then the page or bundle. When
                // shared data is enabled, it is added after the content as a second child of
                // componentNode.
                TxNode root = new TxNode();
                componentNode = new TxNode();

                root.addChild(componentNode);
                componentNode.addChild(contentNode);

                if (this.isHasShareData()) {
                    TxNode shareDataNode = new TxNode();
                    if (shareData != null && shareData.size() > 0) {
                        Enumeration keys = shareData.keys();
                        while (keys.hasMoreElements()) {
                            String beanName = (String) keys.nextElement();
                            TxNode beanData = (TxNode) shareData.get(beanName);
                            TxNode bean = new TxNode();
                            // Each shared bean is wrapped in its own node: the bean name as its
                            // message and the bean data as its child.
                            bean.addMsg(beanName);
                            bean.addChild(beanData);
                            shareDataNode.addChild(bean);

                        }
                    }
                    shareDataNode.addValue(ProtocolConstant.TYPE_SHARE_DATA);
                    componentNode.addChild(shareDataNode);

                }
                // The first stored response wins. For example, a response that handleError stored
                // earlier is kept instead of the page built here.
                if (this.pageContext.getAttribute(Constants.KEY_ATTRIBUTE_RESPONSE_TXNODE) == null) {
                    this.pageContext.setAttribute(Constants.KEY_ATTRIBUTE_RESPONSE_TXNODE, root);
                }
    }

    protected void handleError(TxNode node) {
        // For a prefetched sub-page, only this field is set and no response is produced.
        errorNode = node;

        Integer prefetchPageFlag = (Integer)this.pageContext.getAttribute(Constants.PREFETCH_INCLUDE);
        if((prefetchPageFlag == null || prefetchPageFlag.intValue() == 0) && errorNode != null) {
            // generate error info;

                TxNode root = new TxNode();
                componentNode = new TxNode();

                root.addChild(componentNode);
                componentNode.addChild(errorNode);

                try
                {
                    // Unlike doCommonWork, this overwrites any response already stored.
                    this.pageContext.setAttribute(Constants.KEY_ATTRIBUTE_RESPONSE_TXNODE, root);
                }
                catch (Exception e)
                {
                    logger.error("TmlRootTag.handleError", e);
                    this.clean();
                }
                this.clean();

        }
    }

    private TxNode errorNode;

    /**
     * The page URL, written as the page node's first message and used as the bundle label when
     * showUrl is empty.
     */
    private String query;

    private String backGroundQuery;

    private Hashtable menuItemMap = null;

    private Hashtable actionsMap = null;

    /**
     * Defaults to 1 and is reset to 1 by clean.
     */
    private int pageFlags = 1;

    private TxNode pageNode;

    private int titleBarHeight = 32;

    private int genericMenu = 0;
    private String scriptCallback;
    private String groupId;
    
    private int isFullDualScreenMode =0;

    private TxNode pageActionsNode; // page actions node.
    /**
     * Written directly as a message without a null check, so it must stay non-null; clean resets
     * it to "".
     */
    private String defaultSelectedMenu = "";
    

    private String popUpMsg;
    private String helpMsg;

    private String showUrl;

    
    private int timeOut;

    public boolean isHasShareData()
    {
        return hasShareData;
    }

    public void setHasShareData(boolean hasShareData)
    {
        this.hasShareData = hasShareData;
    }

    /**
     * Value 0 of a script node is its type, so the version is value 1; the language is message 0.
     */
    public static final int SCRIPT_VERSION_POS = 1;
    public static final int SCRIPT_LANGUAGE_POS =0;

    /**
     * Holds the merged inline script. During getTxNode it may be replaced by the compiled Lua
     * node.
     */
    private TxNode scriptNode = null;

    private HashSet scriptRefSet = null;
    
    protected static TVCategory logger = TVCategory.getInstance(TmlRootTag.class);



}
