// Runs the real Parse Server (npm parse-server) on PostgreSQL, standing in for the app's hosted Parse
// backend at the server URL and keys of strings.xml. Serves /images; loads seed.json afresh.
const express = require('express');
const { ParseServer } = require('parse-server');
const seed = require('./seed.json');

const strings = require('fs').readFileSync(__dirname + '/../../src/main/res/values/strings.xml', 'utf8');
const setting = (name) => strings.match(new RegExp('name="' + name + '">([^<]*)'))[1];
const url = new URL(setting('parse_server_url'));
const headers = { 'X-Parse-Application-Id': setting('parse_application_id'), 'X-Parse-Master-Key': 'stubMasterKey' };

async function main() {
  const server = new ParseServer({
    databaseURI: 'postgres://parse:parse@localhost:5432/parse',
    appId: headers['X-Parse-Application-Id'], masterKey: headers['X-Parse-Master-Key'],
    restAPIKey: setting('parse_rest_api_key'), serverURL: url.origin + '/parse',
  });
  await server.start();
  const app = express();
  app.use('/images', express.static(__dirname + '/images'));
  app.use('/parse', server.app);
  await new Promise((resolve) => app.listen(url.port, url.hostname, resolve));

  for (const [className, names] of Object.entries(seed)) {
    await fetch(url.origin + '/parse/purge/' + className, { method: 'DELETE', headers });
    for (const name of names) { // one by one, so that the last row is the newest
      const imageUrl = url.origin + '/images/' + name.toLowerCase().replace(' ', '') + '.png';
      await fetch(url.origin + '/parse/classes/' + className, { method: 'POST', headers, body: JSON.stringify({ name, imageUrl }) });
    }
  }
  console.log('Parse Server ready at ' + url.origin + '/parse');
}

main().catch((error) => { console.error(error); process.exit(1); });
