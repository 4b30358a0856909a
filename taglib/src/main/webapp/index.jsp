<%@ page contentType="text/xml; charset=UTF-8" import="com.fenvovel.tnbrowser.util.IFeatureManager"
%><%@ taglib uri="http://www.fenvovel.com/tnbrowser/tml" prefix="tml"
%><%
    // The web application's feature manager: the "beta" feature is off.
    pageContext.setAttribute(IFeatureManager.MANAGER_KEY, new IFeatureManager() {
        public boolean isEnabled(String featureName) {
            return !"beta".equals(featureName);
        }
    });
%><tml:TML>
<tml:page id="home" type="net" url="/home.jsp">
<tml:label id="greeting" fontColor="#0000ff" align="left|top">Hello from JSP</tml:label>
<tml:block feature="beta">
<tml:label id="betaNews">Beta news</tml:label>
</tml:block>
<tml:menuRef name="go"/>
</tml:page>
<tml:menuItem name="go" text="Go" pageURL="/results.jsp">
<tml:bean name="count" valueType="int" value="3"/>
</tml:menuItem>
<tml:script>
onLoad()
</tml:script>
<tml:script feature="beta">
betaOnly()
</tml:script>
</tml:TML>
